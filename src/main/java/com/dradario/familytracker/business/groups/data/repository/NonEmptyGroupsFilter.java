/*
 * A predicate that passes only non-empty group lists, so in get an empty cache becomes an empty
 * Maybe and switchIfEmpty falls through to fetch.
 */
package com.dradario.familytracker.business.groups.data.repository;

import com.dradario.familytracker.business.groups.domain.model.Group;

import io.reactivex.functions.Predicate;

import java.util.List;

final class NonEmptyGroupsFilter<T> implements Predicate<List<? extends Group>> {

    public static final NonEmptyGroupsFilter INSTANCE = new NonEmptyGroupsFilter();

    @Override
    public boolean test(List<? extends Group> it) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
        return !it.isEmpty();
    }
}
