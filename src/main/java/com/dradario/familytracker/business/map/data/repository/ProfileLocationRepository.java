package com.dradario.familytracker.business.map.data.repository;

import com.dradario.familytracker.business.map.data.remote.datasource.LocationUploader;
import com.dradario.familytracker.location.datasource.LocationDataSource;
import com.dradario.familytracker.location.datasource.PendingItemsDataSource;
import com.dradario.familytracker.map.model.ProfileLocation;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * This device's locations: uploads them and keeps the freshest one sent, which the next route is
 * built from.
 */
public final class ProfileLocationRepository {
    private final LocationDataSource localDataSource;
    private final PendingItemsDataSource pendingItemsDataSource;
    private final LocationUploader remoteDataSource;

    public ProfileLocationRepository(LocationDataSource localDataSource, PendingItemsDataSource pendingItemsDataSource, LocationUploader remoteDataSource) {
        Intrinsics.checkParameterIsNotNull(localDataSource, "localDataSource");
        Intrinsics.checkParameterIsNotNull(pendingItemsDataSource, "pendingItemsDataSource");
        Intrinsics.checkParameterIsNotNull(remoteDataSource, "remoteDataSource");
        this.localDataSource = localDataSource;
        this.pendingItemsDataSource = pendingItemsDataSource;
        this.remoteDataSource = remoteDataSource;
    }

    /**
     * Uploads the locations with the battery level; only once the server has them does the last
     * one become the freshest sent location. Nothing is sent for an empty list.
     */
    public final Completable send(List<ProfileLocation> locations, int batteryLevel) {
        Intrinsics.checkParameterIsNotNull(locations, "locations");
        if (locations.isEmpty()) {
            return Completable.complete();
        }
        return pendingItemsDataSource.save(locations)
                .andThen(remoteDataSource.send(locations, batteryLevel))
                .andThen(localDataSource.saveTheFreshest(CollectionsKt.last(locations)));
    }

    public final Maybe<ProfileLocation> getLastLocation() {
        return localDataSource.getTheFreshest();
    }

    public final Maybe<ProfileLocation> getLocation() {
        return localDataSource.getTheFreshest();
    }

    public final Flowable<ProfileLocation> observeTheFreshestLocation() {
        return localDataSource.observeTheFreshest();
    }
}
