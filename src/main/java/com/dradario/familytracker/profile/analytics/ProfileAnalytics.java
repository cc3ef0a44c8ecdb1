/*
 * Logs a fixed profile event through an Analyst. As an ErrorHandler, it passes every error to an
 * AnalyticsErrorHandler built on that same Analyst.
 */
package com.dradario.familytracker.profile.analytics;

import analytics.core.Analyst;

import com.dradario.familytracker.analytics3.AnalyticsErrorHandler;
import com.dradario.familytracker.analytics3.ErrorHandler;

public final class ProfileAnalytics implements ErrorHandler {
    private final Analyst analyst;
    private final AnalyticsErrorHandler errorLogger;

    public ProfileAnalytics(Analyst analyst) {
        this.errorLogger = new AnalyticsErrorHandler(analyst);
        this.analyst = analyst;
    }

    public final void trackShowProfile() {
        // Sends only the event name, with no extra parameters.
        analyst.logEvent("show_profile");
    }

    @Override
    public void onError(Throwable error) {
        errorLogger.handleError(error);
    }
}
