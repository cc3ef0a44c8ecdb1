/*
 * Declares reads and writes of profile locations and builds one composite write from two abstract
 * synchronous calls: it replaces every stored location with a single given one.
 */
package com.dradario.familytracker.data.dao;

import com.dradario.familytracker.history.data.ProfileLocationEntity;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.functions.Action;

import java.util.List;

public abstract class ProfileLocationDao {
    public abstract Maybe<ProfileLocationEntity> getTheFreshest();

    public abstract Flowable<ProfileLocationEntity> observeTheFreshest();

    public abstract Single<List<ProfileLocationEntity>> getPendingLocations(ProfileLocationEntity.SendState state);

    public abstract void deleteAllSynchronous();

    public abstract void insertSynchronous(ProfileLocationEntity location);

    /**
     * Defers the replacement until subscription; each subscription runs the delete and the insert
     * again, and an exception from either ends the Completable with that error.
     */
    public final Completable removeOthers(final ProfileLocationEntity location) {
        Completable completable = Completable.fromAction(new Action() {
            @Override
            public final void run() {
                removeOthersSynchronous(location);
            }
        });
        return completable;
    }

    public void removeOthersSynchronous(ProfileLocationEntity location) {
        // The delete runs first so the row inserted next is not removed with the rest; swapping
        // the two calls would leave the table empty.
        deleteAllSynchronous();
        insertSynchronous(location);
    }

    public abstract Completable insert(List<ProfileLocationEntity> list);

    // Falls back to PENDING when bit 0 of the mask marks the state as omitted.
    public static Single getPendingLocations$default(ProfileLocationDao dao, ProfileLocationEntity.SendState state, int mask, Object handler) {
        // A non-null handler throws before any query is built.
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPendingLocations");
        }
        // With mask 1 the state argument is ignored and PENDING is queried; with mask 0 the passed
        // state is used as given.
        if ((mask & 1) != 0) {
            state = ProfileLocationEntity.SendState.PENDING;
        }
        return dao.getPendingLocations(state);
    }
}
