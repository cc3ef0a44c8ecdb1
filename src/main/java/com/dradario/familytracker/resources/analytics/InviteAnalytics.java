/*
 * Logs invite tap events to an Analyst and passes errors to an AnalyticsErrorHandler built around
 * the same Analyst. Both tap methods go through trackEvent, which logs the event name with one
 * parameter, "placement", taken from placement.getValue(). onError only delegates and does not
 * handle anything itself.
 */
package com.dradario.familytracker.resources.analytics;

import com.dradario.familytracker.analytics2.Placement;
import com.dradario.familytracker.analytics3.AnalyticsErrorHandler;
import com.dradario.familytracker.analytics3.ErrorHandler;

import analytics.core.Analyst;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class InviteAnalytics implements ErrorHandler {

    private final Analyst analyst;
    private final AnalyticsErrorHandler errorLogger;

    public InviteAnalytics(Analyst analyst) {
        this.errorLogger = new AnalyticsErrorHandler(analyst);
        this.analyst = analyst;
    }



    /**
     * A null placement throws NullPointerException at getValue, before any event is logged.
     */
    private final void trackEvent(String eventName, Placement placement) {
        Map params = MapsKt.mapOf(TuplesKt.to("placement", placement.getValue()));
        this.analyst.logEvent(eventName, params);
    }

    public final void tapInviteViaMessenger(Placement placement) {
        this.trackEvent("tap_invite_via_messenger", placement);
    }

    @Override
    public void onError(Throwable error) {
        this.errorLogger.handleError(error);
    }

    public final void tapInviteViaPhone(Placement placement) {
        this.trackEvent("tap_invite_via_phone", placement);
    }
}
