/*
 * Exposes map-type storage as RxJava types by forwarding every call straight to the injected
 * MapTypeLocalDataSource, adding no caching or transformation of its own.
 */
package com.dradario.familytracker.business.map.data.repository;

import io.reactivex.Single;

import com.dradario.familytracker.location.datasource.MapTypeLocalDataSource;

import kotlin.jvm.internal.Intrinsics;

public final class MapTypeRepository {
    private final MapTypeLocalDataSource mapTypeLocalDataSource;

    /**
     * The data source is required, so a null argument fails here with an exception rather than on
     * a later call.
     */
    public MapTypeRepository(MapTypeLocalDataSource mapTypeLocalDataSource) {
        Intrinsics.checkParameterIsNotNull(mapTypeLocalDataSource, "mapTypeLocalDataSource");
        this.mapTypeLocalDataSource = mapTypeLocalDataSource;
    }

    public final Single<Integer> getMapType() {
        return mapTypeLocalDataSource.get();
    }

    public final Single<Integer> setMapType(int id) {
        return mapTypeLocalDataSource.saveMapType(id);
    }

    public final io.reactivex.Completable clearMapType() {
        return mapTypeLocalDataSource.clearMapType();
    }
}
