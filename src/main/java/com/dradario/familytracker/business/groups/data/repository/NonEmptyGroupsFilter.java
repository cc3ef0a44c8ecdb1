package com.dradario.familytracker.business.groups.data.repository;

import com.dradario.familytracker.business.groups.domain.model.Group;

import j.b.e0.k_2;

import java.util.List;

/**
 * An empty local list counts as a cache miss, which sends get() on to fetch().
 */
final class NonEmptyGroupsFilter<T> implements k_2<List<? extends Group>> {

    public static final NonEmptyGroupsFilter INSTANCE = new NonEmptyGroupsFilter();

    @Override
    public boolean c(List<? extends Group> it) {
        l.j0.d.k_2.b(it, "it");
        return !it.isEmpty();
    }
}
