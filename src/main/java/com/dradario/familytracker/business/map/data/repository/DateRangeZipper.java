/*
 * Packs the two dates emitted by the zipped Singles into a Pair in arrival order, so
 * HistoryItemRepository.get unpacks the fresh date first and the old date second.
 */
package com.dradario.familytracker.business.map.data.repository;

import io.reactivex.functions.BiFunction;

import java.util.Date;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class DateRangeZipper<T1, T2, R> implements BiFunction<Date, Date, Pair<Date, Date>> {
    @Override
    public final Pair<Date, Date> apply(Date upperDate, Date lowerDate) {
        return TuplesKt.to(upperDate, lowerDate);
    }
}
