/*
 * Stands in where pending locations need no record: save ignores its list, even an empty one, and
 * completes at once.
 */
package com.dradario.familytracker.location.datasource;

import com.dradario.familytracker.map.model.ProfileLocation;

import java.util.List;

import io.reactivex.Completable;

/**
 * Writes nothing down.
 */
public final class NoOpPendingItemsDataSource implements PendingItemsDataSource {

    @Override
    public Completable save(List<ProfileLocation> locations) {
        return Completable.complete();
    }
}
