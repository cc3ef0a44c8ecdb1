/*
 * Turns a cached history entity into a Date from its timestamp, read as epoch milliseconds;
 * HistoryItemRepository uses it for the date of the cache's fresh item.
 */
package com.dradario.familytracker.business.map.data.repository;

import io.reactivex.functions.Function;

import java.util.Date;

import com.dradario.familytracker.history.data.HistoryItemEntity;

final class FreshDateMapper<T, R> implements Function<HistoryItemEntity, Date> {
    public static final FreshDateMapper INSTANCE = new FreshDateMapper<>();

    @Override
    public Date apply(HistoryItemEntity entity) {
        return new Date(entity.getTimestamp());
    }
}
