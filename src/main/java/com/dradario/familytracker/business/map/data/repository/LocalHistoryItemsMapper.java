/*
 * Converts a list of cached history entities into HistoryItem models one by one;
 * HistoryItemRepository applies it to every cache read.
 */
package com.dradario.familytracker.business.map.data.repository;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import com.dradario.familytracker.history.data.HistoryItemEntity;
import com.dradario.familytracker.history.data.HistoryItemMapperKt;
import com.dradario.familytracker.map.model.HistoryItem;

final class LocalHistoryItemsMapper<T, R> implements Function<List<HistoryItemEntity>, List<HistoryItem>> {
    public static final LocalHistoryItemsMapper INSTANCE = new LocalHistoryItemsMapper<>();

    @Override
    public List<HistoryItem> apply(List<HistoryItemEntity> entities) {
        // Sized to the input; the output keeps the input order with one item per entity, and an
        // empty input gives an empty list.
        ArrayList<HistoryItem> items =
                new ArrayList<>(entities.size());
        for (HistoryItemEntity entity : entities) {
            items.add(HistoryItemMapperKt.toHistoryItem(entity));
        }
        return items;

    }
}
