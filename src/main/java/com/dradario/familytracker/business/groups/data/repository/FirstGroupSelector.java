/*
 * Maps a list of groups to its first element, which createDefault in GroupsRepository uses to read
 * the saved group back from the cache.
 */
package com.dradario.familytracker.business.groups.data.repository;

import com.dradario.familytracker.business.groups.domain.model.Group;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class FirstGroupSelector<T, R> implements Function<List<? extends Group>, Group> {

    public static final FirstGroupSelector INSTANCE = new FirstGroupSelector();

    @Override
    public Group apply(List<? extends Group> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // If the list is empty, get(0) throws IndexOutOfBoundsException, which reaches the Rx
        // chain as an error.
        return it.get(0);
    }
}
