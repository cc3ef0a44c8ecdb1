/*
 * Builds a ComparatorCondition for total session time. One JSON string holds both the comparator,
 * parsed into a LongMatcher, and an optional "time_range" that limits which stored sessions are
 * loaded from the user-activity DAO. The loaded session lengths are summed and turned into whole
 * minutes, and that value is paired with the matcher. The matcher is not applied here.
 */
package com.dradario.custompromos.targeting.parser;

import com.dradario.custompromos.segments.SegmentsDependencies;
import com.dradario.custompromos.segments.conditions.ComparatorCondition;
import com.dradario.custompromos.targeting.matcher.LongMatcher;
import com.dradario.custompromos.session.UserActivityDao;
import com.dradario.custompromos.session.UserActivityEntity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.LongRange;

import org.json.JSONException;

public final class SessionDurationCalculator {

    private final SegmentsDependencies dependencies;

    public SessionDurationCalculator(SegmentsDependencies dependencies) {
        Intrinsics.checkParameterIsNotNull(dependencies, "dependencies");
        this.dependencies = dependencies;
    }

    public final ComparatorCondition calculate(String jsonString) throws JSONException {
        Intrinsics.checkParameterIsNotNull(jsonString, "jsonString");

        // The same jsonString feeds the comparator parse and, below, the time-range check.
        LongMatcher matcher = new ComparatorParser().parse(jsonString, new LongValueParser());
        List<UserActivityEntity> sessionDurationMinutes = loadSessions(jsonString);
        long conditionValue = sumMinutes(sessionDurationMinutes);

        return new ComparatorCondition(conditionValue, matcher);
    }

    private List<UserActivityEntity> loadSessions(String jsonString) throws JSONException {
        List<UserActivityEntity> sessions;
        TimeRangeParser timeRangeParser = new TimeRangeParser();
        UserActivityDao userActivityDao = dependencies.getAppComponent()
                .getUserActivityDatabase().userActivityDao();

        // hasTimeRange is only a substring test, so any occurrence of "time_range" in the string
        // takes this branch, and parseTimeRange then needs a "time_range" object.
        if (timeRangeParser.hasTimeRange(jsonString)) {
            LongRange timeRange = timeRangeParser.parseTimeRange(jsonString, new DateValueParser());
            // The bounds are epoch milliseconds from DateValueParser; when "to" is absent, the
            // upper bound is the current time.
            sessions = userActivityDao.getAllBetween(timeRange.getFirst(), timeRange.getLast());
        } else {
            sessions = userActivityDao.getAll();
        }

        return sessions;
    }

    private long sumMinutes(List<UserActivityEntity> sessions) {
        // A long running total; an empty list leaves it at 0.
        long totalMillis = 0;
        for (UserActivityEntity session : sessions) {
            totalMillis += session.getLengthInSeconds();
        }
        // SessionTracker stores milliseconds. Whole minutes, truncated: 150 seconds in total gives
        // 2, and no sessions give 0.
        return TimeUnit.MILLISECONDS.toMinutes(totalMillis);
    }
}
