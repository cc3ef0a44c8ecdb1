/*
 * Converts a list of server history responses into HistoryItem models, one per response;
 * fromRemote applies it after the responses have been stored in the cache.
 */
package com.dradario.familytracker.business.map.data.repository;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import com.dradario.familytracker.business.map.data.remote.model.HistoryItemMapperKt;
import com.dradario.familytracker.business.map.data.remote.model.HistoryItemResponse;
import com.dradario.familytracker.map.model.HistoryItem;

final class RemoteHistoryItemsMapper<T, R> implements Function<List<HistoryItemResponse>, List<HistoryItem>> {
    public static final RemoteHistoryItemsMapper INSTANCE = new RemoteHistoryItemsMapper<>();

    @Override
    public List<HistoryItem> apply(List<HistoryItemResponse> responses) {
        // Sized to the input; output order matches the responses, and an empty response list gives
        // an empty result.
        ArrayList<HistoryItem> items =
                new ArrayList<>(responses.size());
        for (HistoryItemResponse response : responses) {
            items.add(HistoryItemMapperKt.toHistoryItem(response));
        }
        return items;

    }
}
