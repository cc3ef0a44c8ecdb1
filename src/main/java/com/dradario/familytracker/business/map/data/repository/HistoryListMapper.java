/*
 * Converts each list emitted by the local history stream into domain history records, one per
 * entity and in the same order, using the shared entity-to-model mapping.
 */
package com.dradario.familytracker.business.map.data.repository;

import com.dradario.familytracker.history.data.GroupLocationHistoryEntity;
import com.dradario.familytracker.history.data.GroupLocationHistoryMapperKt;
import com.dradario.familytracker.map.model.GroupLocationHistory;

import java.util.List;

import io.reactivex.functions.Function;

import kotlin.collections.CollectionsKt;

final class HistoryListMapper implements Function<List<GroupLocationHistoryEntity>, List<GroupLocationHistory>> {

    /**
     * Stateless, so the single shared instance serves every observed stream.
     */
    static final HistoryListMapper INSTANCE = new HistoryListMapper();

    @Override
    public List<GroupLocationHistory> apply(List<GroupLocationHistoryEntity> list) {
        return CollectionsKt.map(list, GroupLocationHistoryMapperKt::toLocationHistory);
    }
}
