package com.dradario.familytracker.location.datasource;

import com.dradario.familytracker.map.model.ProfileLocation;

import java.util.List;

import io.reactivex.Completable;

/**
 * Where the locations about to be sent are also written down (a debug log, or nowhere).
 */
public interface PendingItemsDataSource {

    Completable save(List<ProfileLocation> locations);
}
