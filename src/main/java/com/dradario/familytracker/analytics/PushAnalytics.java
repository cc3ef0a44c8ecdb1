/*
 * Logs a push_received event with the push text and then bumps the received push counter in the
 * user properties.
 */
package com.dradario.familytracker.analytics;

import analytics.core.Analyst;
import com.dradario.familytracker.common.business.data.UserProperties;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class PushAnalytics {

    private static final String EVENT_PUSH_RECEIVED = "push_received";
    private static final String KEY_TEXT = "text";

    private final Analyst analyst;
    private final UserProperties userProperties;

    public PushAnalytics(Analyst analyst,
                         UserProperties userProperties) {
        this.analyst = analyst;
        this.userProperties = userProperties;
    }

    public final void logPushReceived(String text) {
        analyst.logEvent(EVENT_PUSH_RECEIVED,
                MapsKt.mapOf(TuplesKt.to(KEY_TEXT, text)));
        // The counter is updated after the event is logged, so an exception thrown by logEvent
        // leaves the count unchanged.
        userProperties.incrementPushesReceivedCount();
    }
}
