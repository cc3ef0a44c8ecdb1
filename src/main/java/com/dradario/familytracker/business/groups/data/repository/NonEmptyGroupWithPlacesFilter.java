package com.dradario.familytracker.business.groups.data.repository;

import com.dradario.familytracker.data.network.model.GroupWithPlaces;

import j.b.e0.k_2;

import java.util.List;

/**
 * Rejects an empty remote result, so an empty list never reaches saveGroupsAndPlaces.
 */
final class NonEmptyGroupWithPlacesFilter<T> implements k_2<List<? extends GroupWithPlaces>> {

    public static final NonEmptyGroupWithPlacesFilter INSTANCE = new NonEmptyGroupWithPlacesFilter();

    @Override
    public boolean c(List<? extends GroupWithPlaces> it) {
        l.j0.d.k_2.b(it, "it");
        return !it.isEmpty();
    }
}
