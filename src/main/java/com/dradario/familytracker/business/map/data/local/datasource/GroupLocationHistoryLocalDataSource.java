package com.dradario.familytracker.business.map.data.local.datasource;

import com.dradario.familytracker.history.data.GroupLocationHistoryEntity;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

/**
 * The cache of a group's latest member locations.
 */
public interface GroupLocationHistoryLocalDataSource {

    Single<List<GroupLocationHistoryEntity>> get(String groupId);

    Flowable<List<GroupLocationHistoryEntity>> observe(String groupId);

    /** Replaces the group's cached locations with these (an empty list changes nothing). */
    Completable insertGroupLocations(List<GroupLocationHistoryEntity> locations);
}
