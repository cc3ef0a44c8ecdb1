/*
 * Reads and writes a group's member locations through the DAO, moving each call onto the IO
 * scheduler so callers on the main thread never touch the database directly.
 */
package com.dradario.familytracker.location.datasource;

import com.dradario.familytracker.data.dao.LocationHistoryDao;
import com.dradario.familytracker.history.data.GroupLocationHistoryEntity;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

/**
 * The group locations cache over the Room DAO.
 */
public final class GroupLocationDataSourceImpl implements GroupLocationDataSource {
    private final LocationHistoryDao dao;

    public GroupLocationDataSourceImpl(LocationHistoryDao dao) {
        Intrinsics.checkParameterIsNotNull(dao, "dao");
        this.dao = dao;
    }

    @Override
    public Single<List<GroupLocationHistoryEntity>> get(String groupId) {
        // Nothing runs until subscription; subscribeOn then starts the query on an IO thread,
        // which also holds for observe's stream and the save below.
        return dao.get(groupId).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<List<GroupLocationHistoryEntity>> observe(String groupId) {
        return dao.observe(groupId).subscribeOn(Schedulers.io());
    }

    @Override
    public Completable insertGroupLocations(List<GroupLocationHistoryEntity> locations) {
        // The whole list goes to the DAO in one call; an empty list is passed on as it is.
        return dao.save(locations).subscribeOn(Schedulers.io());
    }
}
