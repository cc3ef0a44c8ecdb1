/*
 * Converts a list of cached history entities into domain history records, one per entity and in
 * the same order, for use as a shared stateless step in reactive chains.
 */
package com.dradario.familytracker.business.map.data.repository;

import com.dradario.familytracker.history.data.GroupLocationHistoryEntity;
import com.dradario.familytracker.history.data.GroupLocationHistoryMapperKt;
import com.dradario.familytracker.map.model.GroupLocationHistory;

import java.util.List;

import io.reactivex.functions.Function;

import kotlin.collections.CollectionsKt;

final class CachedHistoryMapper implements Function<List<GroupLocationHistoryEntity>, List<GroupLocationHistory>> {

    /**
     * Holds no state, so one instance is shared by every chain that maps the cached list.
     */
    static final CachedHistoryMapper INSTANCE = new CachedHistoryMapper();

    @Override
    public List<GroupLocationHistory> apply(List<GroupLocationHistoryEntity> list) {
        return CollectionsKt.map(list, GroupLocationHistoryMapperKt::toLocationHistory);
    }
}
