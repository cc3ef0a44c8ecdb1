package com.dradario.familytracker.common.ui.analytics;

/**
 * What every screen's analytics reports: a request that failed for want of a network.
 */
public interface CommonAnalytics {

    void logNoNetworkError(Throwable error);
}
