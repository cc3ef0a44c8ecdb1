/*
 * Joins the result of getNewAndCachedItems: the remote list for the later part of the range first,
 * then the cached list.
 */
package com.dradario.familytracker.business.map.data.repository;

import io.reactivex.functions.Function;

import java.util.List;

import com.dradario.familytracker.map.model.HistoryItem;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

final class UpperLocalItemsMerger<T, R> implements Function<Pair<? extends List<HistoryItem>, ? extends List<HistoryItem>>, List<HistoryItem>> {
    public static final UpperLocalItemsMerger INSTANCE = new UpperLocalItemsMerger<>();

    @Override
    public List<HistoryItem> apply(Pair<? extends List<HistoryItem>, ? extends List<HistoryItem>> pair) {
        List<HistoryItem> upperBound, localItems;
        upperBound = pair.component1();
        localItems = pair.component2();
        // Kotlin's plus returns a new list with both in order; the inputs stay unchanged.
        return CollectionsKt.plus(upperBound, localItems);
    }
}
