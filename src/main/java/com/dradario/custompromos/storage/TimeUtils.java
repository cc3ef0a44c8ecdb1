package com.dradario.custompromos.storage;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * Day arithmetic for the segment conditions, in the default time zone.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    /** Whole days in a span of milliseconds, truncated. */
    public static long toDays(long millis) {
        return TimeUnit.MILLISECONDS.toDays(millis);
    }

    /** Midnight at the start of the day that holds the given time. */
    public static long startOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
