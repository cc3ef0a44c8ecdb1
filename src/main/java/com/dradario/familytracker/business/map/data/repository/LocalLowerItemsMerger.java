/*
 * Joins the result of getOldAndCachedItems: the cached list first, then the remote list for the
 * earlier part of the range.
 */
package com.dradario.familytracker.business.map.data.repository;

import io.reactivex.functions.Function;

import java.util.List;

import com.dradario.familytracker.map.model.HistoryItem;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

final class LocalLowerItemsMerger<T, R> implements Function<Pair<? extends List<HistoryItem>, ? extends List<HistoryItem>>, List<HistoryItem>> {
    public static final LocalLowerItemsMerger INSTANCE = new LocalLowerItemsMerger<>();

    @Override
    public List<HistoryItem> apply(Pair<? extends List<HistoryItem>, ? extends List<HistoryItem>> pair) {
        List<HistoryItem> localItems, lowerBound;
        localItems = pair.component1();
        lowerBound = pair.component2();
        // Kotlin's plus builds a new list holding both in order; neither input is changed.
        return CollectionsKt.plus(localItems, lowerBound);
    }
}
