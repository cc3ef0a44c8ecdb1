/*
 * Wraps one group in a one-element list of GroupWithPlaces with no places, so that the default
 * group from createDefault has the same list type that fetch expects from the remote.
 */
package com.dradario.familytracker.business.groups.data.repository;

import com.dradario.familytracker.business.groups.domain.model.Group;
import com.dradario.familytracker.data.network.model.GroupWithPlaces;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

final class GroupToWithPlacesMapper<T, R> implements Function<Group, List<? extends GroupWithPlaces>> {

    public static final GroupToWithPlacesMapper INSTANCE = new GroupToWithPlacesMapper();

    @Override
    public List<GroupWithPlaces> apply(Group it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The empty place list means savePlaces later passes an empty list to replace for this
        // group and records a place count of 0.
        return CollectionsKt.listOf(new GroupWithPlaces(it, CollectionsKt.emptyList()));
    }
}
