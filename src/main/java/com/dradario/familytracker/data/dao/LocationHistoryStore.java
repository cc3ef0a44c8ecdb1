/*
 * Declares reads of one user's history items within a group, either by time range or as the first
 * or last item, plus a bulk save.
 */
package com.dradario.familytracker.data.dao;

import com.dradario.familytracker.history.data.HistoryItemEntity;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

public interface LocationHistoryStore {
    Single<List<HistoryItemEntity>> getInRange(String userId, String groupId, long from, long to);

    io.reactivex.Completable save(List<HistoryItemEntity> list);

    Maybe<HistoryItemEntity> getFirst(String userId, String groupId);

    Maybe<HistoryItemEntity> getLast(String userId, String groupId);
}
