package com.dradario.familytracker.business.map.data.local.datasource;

import com.dradario.familytracker.history.data.LocationDebugEntity;

import java.util.List;

import io.reactivex.Flowable;

/**
 * The debug log of the locations this device recorded.
 */
public interface LocationDebugLocalDataSource {

    Flowable<List<LocationDebugEntity>> observe();
}
