package com.dradario.familytracker.db;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

/**
 * Room type converters for Date columns, stored as epoch milliseconds. The two are inverses.
 */
public final class DateConvertersKt {
    private DateConvertersKt() {
    }

    public static final long toTimestamp(Date date) {
        Intrinsics.checkParameterIsNotNull(date, "date");
        return date.getTime();
    }

    public static final Date toDate(long timestamp) {
        return new Date(timestamp);
    }
}
