package com.dradario.familytracker.analytics.permission;

import analytics.core.Analyst;

import l.j0.d.k_2;

public final class PermissionAnalytics {

    private final Analyst analyst;

    public PermissionAnalytics(Analyst analyst) {
        k_2.b(analyst, "analyst");

        this.analyst = analyst;
    }

    public final void showCustomLocationPermission() {
        analyst.logEvent("show_custom_location_permission");
    }

    /**
     * allowed selects one of two separate event names, and no parameter is sent, so each answer is
     * counted as its own event.
     */
    public final void tapCustomLocationPermission(boolean allowed) {
        analyst.logEvent(allowed ? "tap_allow_custom_location_permission" : "tap_deny_custom_location_permission");
    }
}
