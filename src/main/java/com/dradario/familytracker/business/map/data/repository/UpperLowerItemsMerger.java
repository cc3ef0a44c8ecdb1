/*
 * Joins the three lists from getAllItems into one: the remote later part, the cached middle span,
 * then the remote earlier part.
 */
package com.dradario.familytracker.business.map.data.repository;

import io.reactivex.functions.Function;

import java.util.List;

import com.dradario.familytracker.map.model.HistoryItem;

import kotlin.Triple;
import kotlin.collections.CollectionsKt;

final class UpperLowerItemsMerger<T, R> implements Function<Triple<? extends List<HistoryItem>, ? extends List<HistoryItem>, ? extends List<HistoryItem>>, List<HistoryItem>> {
    public static final UpperLowerItemsMerger INSTANCE = new UpperLowerItemsMerger<>();

    @Override
    public List<HistoryItem> apply(Triple<? extends List<HistoryItem>, ? extends List<HistoryItem>, ? extends List<HistoryItem>> triple) {
        List<HistoryItem> upperBound,
                localItems,
                lowerBound;
        upperBound = triple.component1();
        localItems = triple.component2();
        lowerBound = triple.component3();
        // Each plus builds a new list, so the three inputs are never modified; the final order
        // follows the triple's order.
        List<HistoryItem> result = CollectionsKt.plus(upperBound, localItems);
        result = CollectionsKt.plus(result, lowerBound);
        return result;
    }
}
