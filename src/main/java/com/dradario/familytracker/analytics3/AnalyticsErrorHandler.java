package com.dradario.familytracker.analytics3;

import analytics.core.Analyst;

import kotlin.jvm.internal.Intrinsics;

/**
 * It's [ErrorHandler]. It reports no-internet errors to analytics.
 */
public final class AnalyticsErrorHandler implements ErrorHandler {
    // region Dependency

    private final Analyst analytics;

    public AnalyticsErrorHandler(Analyst analyst) {
        Intrinsics.checkParameterIsNotNull(analyst, "analyst");
        analytics = analyst;
    }

    // endregion

    @Override
    public void onError(Throwable error) {
        handleError(error);
    }

    public void handleError(Throwable error) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        // Only network errors (ErrorHandler.isNetworkError) are logged, as the fixed event
        // "error_no_internet". All other errors are dropped silently.
        if (com.dradario.familytracker.error.ErrorHandler.Companion.isNetworkError(error)) {
            analytics.logEvent("error_no_internet");
        }
    }
}
