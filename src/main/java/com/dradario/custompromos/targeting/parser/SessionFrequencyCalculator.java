/*
 * Builds a ComparatorCondition for how often the user has sessions. It loads the session day
 * numbers (all of them, or those inside an optional "time_range"), counts the span of days from
 * the first to the last, divides by the length of the period in days and floors the result. The
 * period is the time range's length, or otherwise the value of the OnDay counter. The comparator
 * is parsed from the same JSON string.
 */
package com.dradario.custompromos.targeting.parser;

import com.dradario.custompromos.PromoEvent;
import com.dradario.custompromos.segments.SegmentsDependencies;
import com.dradario.custompromos.segments.conditions.ComparatorCondition;
import com.dradario.custompromos.targeting.matcher.LongMatcher;
import com.dradario.custompromos.session.UserActivityDao;
import com.dradario.custompromos.storage.prefs.SharedPrefsCounterFactory;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.LongRange;

import org.json.JSONException;

public final class SessionFrequencyCalculator {

    private final SegmentsDependencies dependencies;

    public SessionFrequencyCalculator(SegmentsDependencies dependencies) {
        Intrinsics.checkParameterIsNotNull(dependencies, "dependencies");
        this.dependencies = dependencies;
    }

    public final ComparatorCondition calculate(String jsonString) throws JSONException {
        Intrinsics.checkParameterIsNotNull(jsonString, "jsonString");

        LongMatcher matcher = new ComparatorParser().parse(jsonString, new LongValueParser());
        TimeRangeParser timeRangeParser = new TimeRangeParser();

        List<Integer> sessionDays = loadSessionDays(jsonString, timeRangeParser);
        // When a time range is present it is parsed twice, once here and once in loadSessionDays;
        // without a "to", each parse reads the clock separately.
        long periodInDays = getPeriodDays(jsonString, timeRangeParser);

        int sessionsSpan = countDaysSpan(sessionDays);
        double actualFrequency = sessionsSpan / (double) periodInDays;
        // Example: session days 3, 5 and 10 give a span of 8; over a 4-day period 8 / 4.0 = 2.0
        // gives 2, while over 10 days 0.8 floors to 0.
        long conditionValue = (long) Math.floor(actualFrequency);

        return new ComparatorCondition(conditionValue, matcher);
    }

    private List<Integer> loadSessionDays(String jsonString, TimeRangeParser timeRangeParser) throws JSONException {
        List<Integer> days;
        UserActivityDao userActivityDao = dependencies.getAppComponent()
                .getUserActivityDatabase().userActivityDao();

        if (timeRangeParser.hasTimeRange(jsonString)) {
            LongRange timeRange = timeRangeParser.parseTimeRange(jsonString, new DateValueParser());
            // The returned integers are used as day numbers; countDaysSpan needs only their
            // minimum and maximum.
            days = userActivityDao.getSessionIdsBetween(timeRange.getFirst(), timeRange.getLast());
        } else {
            days = userActivityDao.getSessionIds();
        }

        return days;

    }

    private long getPeriodDays(String jsonString, TimeRangeParser timeRangeParser) throws JSONException {
        long periodDays;

        if (timeRangeParser.hasTimeRange(jsonString)) {
            LongRange timeRange = timeRangeParser.parseTimeRange(jsonString, new DateValueParser());
            long periodInMs = timeRange.getLast() - timeRange.getFirst();
            // toDays truncates, so a range of 36 hours gives 1 day.
            periodDays = TimeUnit.MILLISECONDS.toDays(periodInMs);
        } else {
            SharedPrefsCounterFactory prefsCounterFactory = new SharedPrefsCounterFactory(dependencies.getContext());
            // Without a time range, the period is the current value of the OnDay counter from
            // SharedPrefsCounterFactory.
            periodDays = prefsCounterFactory.getCounter(PromoEvent.OnDay).getValue();
        }

        if (periodDays == 0) {
            // A 0 period would make the division above divide by zero, so it is raised to 1.
            periodDays = 1;
        }

        return periodDays;
    }

    private int countDaysSpan(List<Integer> sessionDays) {
        Integer minSessionDay = CollectionsKt.minOrNull(sessionDays);
        Integer maxSessionDay = CollectionsKt.maxOrNull(sessionDays);
        if (minSessionDay != null && maxSessionDay != null) {
            // Counts both ends and any gap days: days 3 and 5 give 3, and a single session day
            // gives 1.
            return (maxSessionDay - minSessionDay) + 1;
        } else {
            // No sessions give 0, so the frequency is 0.
            return 0;
        }
    }
}
