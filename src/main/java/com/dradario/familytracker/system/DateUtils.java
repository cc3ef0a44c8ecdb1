/*
 * Date helpers: truncating to the start of the day, short time formatting in the default locale,
 * stepping back one day, and counting whole days between two dates.
 */
package com.dradario.familytracker.system;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class DateUtils {
    /**
     * Uses the default time zone and calendar, so the day start is local midnight.
     */
    public static final Calendar dayStartCalendar(Date $this$dayStartCalendar) {
        Calendar dayStartCalendar = Calendar.getInstance();
        dayStartCalendar.setTime($this$dayStartCalendar);
        // HOUR_OF_DAY, MINUTE, SECOND, MILLISECOND
        dayStartCalendar.set(11, 0);
        dayStartCalendar.set(12, 0);
        dayStartCalendar.set(13, 0);
        dayStartCalendar.set(14, 0);
        return dayStartCalendar;
    }

    public static final String formatToShortTime(Date $this$formatToShortTime) {
        // 3 is DateFormat.SHORT
        DateFormat dateFormat = DateFormat.getTimeInstance(3, Locale.getDefault());
        String formatted = dateFormat.format($this$formatToShortTime);
        return formatted;
    }

    public static final Date minusDay(Date $this$minusDay) {
        // Subtracts exactly 24 hours of milliseconds rather than one calendar day.
        return new Date($this$minusDay.getTime() - 86400000L);
    }

    public static final int daysBetween(Date $this$daysBetween, Date other) {
        long diff = Math.abs(other.getTime() - $this$daysBetween.getTime());
        // Order of the arguments does not matter, and the conversion truncates, so 47 hours apart
        // gives 1.
        return (int) TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
    }
}
