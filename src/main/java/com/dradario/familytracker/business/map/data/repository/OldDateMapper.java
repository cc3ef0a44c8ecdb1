/*
 * Turns a cached history entity into a Date from its timestamp in epoch milliseconds;
 * HistoryItemRepository uses it for the cache's old date.
 */
package com.dradario.familytracker.business.map.data.repository;

import io.reactivex.functions.Function;

import java.util.Date;

import com.dradario.familytracker.history.data.HistoryItemEntity;

final class OldDateMapper<T, R> implements Function<HistoryItemEntity, Date> {
    public static final OldDateMapper INSTANCE = new OldDateMapper<>();

    @Override
    public Date apply(HistoryItemEntity entity) {
        return new Date(entity.getTimestamp());
    }
}
