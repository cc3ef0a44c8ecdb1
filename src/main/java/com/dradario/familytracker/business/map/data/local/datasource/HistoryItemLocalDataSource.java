package com.dradario.familytracker.business.map.data.local.datasource;

import com.dradario.familytracker.history.data.HistoryItemEntity;

import java.util.Date;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

/**
 * The cache of members' location history, per member and group.
 */
public interface HistoryItemLocalDataSource {

    /** The newest cached point; empty when none is cached. */
    Maybe<HistoryItemEntity> getFresh(String userId, String groupId);

    /** The oldest cached point; empty when none is cached. */
    Maybe<HistoryItemEntity> getOld(String userId, String groupId);

    /** The cached points from..to (both included), newest first. */
    Single<List<HistoryItemEntity>> get(String userId, String groupId, Date from, Date to);

    Completable insertHistoryItems(List<HistoryItemEntity> items);
}
