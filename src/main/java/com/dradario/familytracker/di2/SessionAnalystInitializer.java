/*
 * One-argument function that wraps a given Analyst in a SessionAnalyticsEvent bound to the stored
 * session-number provider. AnalyticsModule passes it to wrapWith when it builds the combined
 * Analyst.
 */
package com.dradario.familytracker.di2;

import analytics.core.Analyst;
import analytics.session.SessionAnalyticsEvent;
import analytics.session.SessionNumberProvider;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SessionAnalystInitializer extends Lambda<SessionAnalyticsEvent>
        implements Function1<Analyst, SessionAnalyticsEvent> {

    /**
     * Set once in the constructor and reused for every Analyst this function wraps.
     */
    final SessionNumberProvider sessionNumberProvider;

    SessionAnalystInitializer(SessionNumberProvider sessionNumberProvider) {
        super(1);
        this.sessionNumberProvider = sessionNumberProvider;
    }

    @Override
    public final SessionAnalyticsEvent invoke(Analyst receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        return new SessionAnalyticsEvent(receiver, sessionNumberProvider);
    }
}
