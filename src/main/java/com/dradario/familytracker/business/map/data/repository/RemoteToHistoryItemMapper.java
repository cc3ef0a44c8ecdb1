/*
 * Converts one server history response into a HistoryItem; getFresh applies it to the freshest
 * item the server returns.
 */
package com.dradario.familytracker.business.map.data.repository;

import io.reactivex.functions.Function;

import com.dradario.familytracker.business.map.data.remote.model.HistoryItemMapperKt;
import com.dradario.familytracker.business.map.data.remote.model.HistoryItemResponse;
import com.dradario.familytracker.map.model.HistoryItem;

final class RemoteToHistoryItemMapper<T, V> implements Function<HistoryItemResponse, HistoryItem> {
    public static final RemoteToHistoryItemMapper INSTANCE = new RemoteToHistoryItemMapper<>();

    @Override
    public HistoryItem apply(HistoryItemResponse response) {
        return HistoryItemMapperKt.toHistoryItem(response);
    }
}
