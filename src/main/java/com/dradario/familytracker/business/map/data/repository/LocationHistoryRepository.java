/*
 * Exposes the locally stored location debug records as a Flowable, mapping each list the local
 * source emits into LocationDebug models.
 */
package com.dradario.familytracker.business.map.data.repository;

import io.reactivex.Flowable;

import java.util.List;

import com.dradario.familytracker.business.map.data.local.datasource.LocationDebugLocalDataSource;
import com.dradario.familytracker.map.model.LocationDebug;

public final class LocationHistoryRepository {

    private final LocationDebugLocalDataSource local;

    public LocationHistoryRepository(LocationDebugLocalDataSource local) {
        this.local = local;
    }

    public final Flowable<List<LocationDebug>> observe() {
        return local.observe().map(LocationDebugMapper.INSTANCE);
    }
}
