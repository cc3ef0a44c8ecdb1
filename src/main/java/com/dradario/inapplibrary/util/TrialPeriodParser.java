/*
 * Turns an ISO-8601 period string into a day count using Period.PARSER. Empty or unparsable text
 * gives 0.
 */
package com.dradario.inapplibrary.util;

import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

public final class TrialPeriodParser {

    public static final long parseTrialDays(String trialPeriod) {
        Intrinsics.checkParameterIsNotNull(trialPeriod, "trialPeriod");
        if (!TextUtils.isEmpty(trialPeriod)) {
            try {
                // Only the days field is read, and weeks count as days: "P1W" gives 7, while "P1M"
                // gives 0.
                return Period.PARSER.parse(trialPeriod).getDays();
            } catch (RuntimeException e) {
                e.printStackTrace();
                return 0L;
            }
        }
        return 0L;
    }
}
