/*
 * Declares the storage operations for a group's location history. On top of them it builds a
 * replace step that deletes a group's rows before inserting the new list, and a deferred
 * Completable wrapper around that step.
 */
package com.dradario.familytracker.data.dao;

import com.dradario.familytracker.history.data.GroupLocationHistoryEntity;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

public abstract class LocationHistoryDao {
    public abstract void deleteSynchronously(String groupId);

    public abstract void insertSynchronously(List<GroupLocationHistoryEntity> locations);

    public abstract Single<List<GroupLocationHistoryEntity>> get(String groupId);

    public abstract Flowable<List<GroupLocationHistoryEntity>> observe(String groupId);

    // Replaces the stored history of the group that the first location belongs to.
    public void saveSynchronously(List<GroupLocationHistoryEntity> locations) {
        // An empty list changes nothing. Only the first element's group is cleared: for [a in g1,
        // b in g2], g1's rows are deleted, both a and b are inserted, and g2's older rows remain.
        if (!locations.isEmpty()) {
            deleteSynchronously(locations.get(0).getGroupId());
            insertSynchronously(locations);
        }
    }

    public final io.reactivex.Completable save(final List<GroupLocationHistoryEntity> locations) {
        // fromAction defers the work until subscription, and each subscription runs the save
        // again.
        io.reactivex.Completable completable = io.reactivex.Completable.fromAction(new io.reactivex.functions.Action() {
            @Override
            public final void run() {
                LocationHistoryDao.this.saveSynchronously(locations);
            }
        });
        return completable;
    }
}
