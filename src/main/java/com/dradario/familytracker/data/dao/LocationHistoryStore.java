package com.dradario.familytracker.data.dao;

import com.dradario.familytracker.history.data.HistoryItemEntity;

import j.b.l_2;
import j.b.w;

import java.util.List;

/**
 * Every lookup is scoped to a group and a user together, never to a group alone.
 */
public interface LocationHistoryStore {
    w<List<HistoryItemEntity>> getInRange(String groupId, String userId, long from, long to);

    j.b.b save(List<HistoryItemEntity> list);

    l_2<HistoryItemEntity> getFirst(String groupId, String userId);

    l_2<HistoryItemEntity> getLast(String groupId, String userId);
}
