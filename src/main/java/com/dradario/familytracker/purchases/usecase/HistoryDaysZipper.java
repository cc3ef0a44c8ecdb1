/*
 * Zipper for ExceededHistoryDaysChecker that receives the premium flag and the history config,
 * chooses the matching day limit, and tests the stored dates against it.
 */
package com.dradario.familytracker.purchases.usecase;

import com.dradario.familytracker.promo.config.HistoryPromoConfig;
import io.reactivex.functions.BiFunction;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class HistoryDaysZipper implements BiFunction {

    final Date start;
    final Date to;

    public HistoryDaysZipper(Date start, Date to) {
        this.start = start;
        this.to = to;
    }
    
    @Override
    public final Object apply(Object t, Object u) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        Intrinsics.checkParameterIsNotNull(u, "u");
        // The Objects are cast by position: t must be the Boolean and u the HistoryPromoConfig, so
        // the argument order in the zip call matters.
        HistoryPromoConfig config = (HistoryPromoConfig) u;
        int limit = (Boolean) t ? config.getPremiumDaysLimit() : config.getDaysLimit();
        // With a 7-day limit, limitMillis is 604800000. The result is true only when start is more
        // than that after to, and it is false when start precedes to because the difference is
        // negative.
        long limitMillis = TimeUnit.DAYS.toMillis(limit);
        return start.getTime() - to.getTime() > limitMillis;
    }
}
