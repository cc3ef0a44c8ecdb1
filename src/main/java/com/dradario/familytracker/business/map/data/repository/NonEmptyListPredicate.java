/*
 * Rejects empty lists of cached history entities, so a filtered stream passes on only caches that
 * hold at least one entry.
 */
package com.dradario.familytracker.business.map.data.repository;

import com.dradario.familytracker.history.data.GroupLocationHistoryEntity;

import java.util.List;

import io.reactivex.functions.Predicate;

final class NonEmptyListPredicate implements Predicate<List<GroupLocationHistoryEntity>> {

    static final NonEmptyListPredicate INSTANCE = new NonEmptyListPredicate();

    @Override
    public boolean test(List<GroupLocationHistoryEntity> it) {
        return !it.isEmpty();
    }
}
