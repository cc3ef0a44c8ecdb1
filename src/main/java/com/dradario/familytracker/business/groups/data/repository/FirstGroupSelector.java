package com.dradario.familytracker.business.groups.data.repository;

import com.dradario.familytracker.business.groups.domain.model.Group;

import j.b.e0.i_2;

import java.util.List;

import l.j0.d.k_2;

/**
 * Callers must pass a non-empty list. An empty one makes List.get throw IndexOutOfBoundsException.
 */
final class FirstGroupSelector<T, R> implements i_2<List<? extends Group>, Group> {

    public static final FirstGroupSelector INSTANCE = new FirstGroupSelector();

    @Override
    public Group apply(List<? extends Group> it) {
        k_2.b(it, "it");
        return it.get(0);
    }
}
