/*
 * A predicate that passes only non-empty lists of GroupWithPlaces, so in fetch an empty remote
 * result becomes an empty Maybe and switchIfEmpty can supply the default group.
 */
package com.dradario.familytracker.business.groups.data.repository;

import com.dradario.familytracker.data.network.model.GroupWithPlaces;

import io.reactivex.functions.Predicate;

import java.util.List;

final class NonEmptyGroupWithPlacesFilter<T> implements Predicate<List<? extends GroupWithPlaces>> {

    public static final NonEmptyGroupWithPlacesFilter INSTANCE = new NonEmptyGroupWithPlacesFilter();

    @Override
    public boolean test(List<? extends GroupWithPlaces> it) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
        return !it.isEmpty();
    }
}
