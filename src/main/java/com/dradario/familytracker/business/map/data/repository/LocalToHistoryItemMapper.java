/*
 * Converts one cached history entity into a HistoryItem; getFresh uses it on the local fallback
 * when the remote call fails.
 */
package com.dradario.familytracker.business.map.data.repository;

import io.reactivex.functions.Function;

import com.dradario.familytracker.history.data.HistoryItemEntity;
import com.dradario.familytracker.history.data.HistoryItemMapperKt;
import com.dradario.familytracker.map.model.HistoryItem;

final class LocalToHistoryItemMapper<T, V> implements Function<HistoryItemEntity, HistoryItem> {
    public static final LocalToHistoryItemMapper INSTANCE = new LocalToHistoryItemMapper<>();

    @Override
    public HistoryItem apply(HistoryItemEntity entity) {
        return HistoryItemMapperKt.toHistoryItem(entity);
    }
}
