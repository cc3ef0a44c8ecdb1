/*
 * Derives an idle LoadingState from HistoryItems: IDLE_HAS_MORE when more may load, otherwise
 * IDLE_NO_MORE; null items throw.
 */
package com.dradario.familytracker.history;

import com.dradario.familytracker.map.model.HistoryItems;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingStateKt {

    
    public static final LoadingState toLoadingState(HistoryItems items) {
        Intrinsics.checkParameterIsNotNull(items, "items");
        return items.isAllowedToLoadMore() ? LoadingState.IDLE_HAS_MORE : LoadingState.IDLE_NO_MORE;
    }
}
