package com.dradario.familytracker.business.groups.data.repository;

import com.dradario.familytracker.business.groups.domain.model.Group;
import com.dradario.familytracker.data.network.model.GroupWithPlaces;

import j.b.e0.i_2;

import java.util.List;

import l.d0.m_2;
import l.j0.d.k_2;

/**
 * Wraps a lone group in a one-element list, so the default group goes through the same save path
 * as remote results.
 */
final class GroupToWithPlacesMapper<T, R> implements i_2<Group, List<? extends GroupWithPlaces>> {

    public static final GroupToWithPlacesMapper INSTANCE = new GroupToWithPlacesMapper();

    @Override
    public List<GroupWithPlaces> apply(Group it) {
        k_2.b(it, "it");
        return m_2.a(new GroupWithPlaces(it, m_2.a()));
    }
}
