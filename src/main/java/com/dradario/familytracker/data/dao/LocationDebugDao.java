package com.dradario.familytracker.data.dao;

import com.dradario.familytracker.business.map.data.local.datasource.LocationDebugLocalDataSource;
import com.dradario.familytracker.history.data.LocationDebugEntity;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

/**
 * Debug copies of the tracked fixes, one row per fix time (location_debug).
 */
public interface LocationDebugDao extends LocationDebugLocalDataSource {
    Completable insert(LocationDebugEntity location);

    Flowable<List<LocationDebugEntity>> observe();
}
