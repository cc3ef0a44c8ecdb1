/*
 * Reads and saves one user's history points in one group through the store, running every query on
 * the IO scheduler. Fresh and old map to the last and first stored point.
 */
package com.dradario.familytracker.location.datasource;

import com.dradario.familytracker.data.dao.LocationHistoryStore;
import com.dradario.familytracker.history.data.HistoryItemEntity;

import java.util.Date;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

/**
 * The history cache over the Room store of history points.
 */
public final class HistoryItemDataSourceImpl implements HistoryItemDataSource {
    private final LocationHistoryStore dao;

    public HistoryItemDataSourceImpl(LocationHistoryStore dao) {
        Intrinsics.checkParameterIsNotNull(dao, "dao");
        this.dao = dao;
    }

    @Override
    public Maybe<HistoryItemEntity> getFresh(String userId, String groupId) {
        // Empty when the user has no point in that group yet, since the store's Maybe is passed on
        // as it is.
        return dao.getLast(userId, groupId).subscribeOn(Schedulers.io());
    }

    @Override
    public Maybe<HistoryItemEntity> getOld(String userId, String groupId) {
        // getFirst for the oldest point, the counterpart of getFresh above.
        return dao.getFirst(userId, groupId).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<List<HistoryItemEntity>> get(String userId, String groupId, Date from, Date to) {
        // Both dates become epoch milliseconds for the store, e.g. 1 Jan 1970 00:00:01 UTC gives
        // 1000; a null date fails here before any query runs.
        return dao.getInRange(userId, groupId, from.getTime(), to.getTime()).subscribeOn(Schedulers.io());
    }

    @Override
    public Completable insertHistoryItems(List<HistoryItemEntity> items) {
        return dao.save(items).subscribeOn(Schedulers.io());
    }
}
