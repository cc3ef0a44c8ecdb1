package com.dradario.support.analytics;

/**
 * Events of the FAQ page: loaded, and the taps the page reports through its JavaScript interface.
 */
public interface FaqAnalytics {
    void onPageLoaded();

    void onManageTap();

    void onManageLinkTap();

    void onCancelTap();

    void onCancelLinkTap();
}
