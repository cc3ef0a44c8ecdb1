/*
 * Thin adapter over a ProfileCacheDataSource that forwards each of its three calls straight
 * through: clearing goes to clear(), the boolean query goes to hasInCache(), and the update goes
 * to save(). It adds no state or logic of its own.
 */
package com.dradario.familytracker.photo.picker;

import com.dradario.familytracker.business.profile.data.local.datasource.ProfileCacheDataSource;

import io.reactivex.Completable;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileLocalRepository {
    private final ProfileCacheDataSource dataSource;

    public ProfileLocalRepository(ProfileCacheDataSource dataSource) {
        Intrinsics.checkParameterIsNotNull(dataSource, "dataSource");
        this.dataSource = dataSource;
    }

    public final Completable clearCache() {
        return this.dataSource.clear();
    }

    public final Single<Boolean> isNotificationsAllowed() {
        // The result is the data source's hasInCache() answer and nothing more.
        return this.dataSource.hasInCache();
    }

    /**
     * Runs the data source's save(), which stores the flag; clear() removes it.
     */
    public final Completable updateNotificationsAllowed() {
        return this.dataSource.save();
    }
}
