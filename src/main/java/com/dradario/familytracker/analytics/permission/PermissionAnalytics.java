/*
 * Logs, through the injected Analyst, when the custom location permission prompt is shown and how
 * the user answers it; each is a parameterless event.
 */
package com.dradario.familytracker.analytics.permission;

import analytics.core.Analyst;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionAnalytics {

    private final Analyst analyst;

    public PermissionAnalytics(Analyst analyst) {
        Intrinsics.checkParameterIsNotNull(analyst, "analyst");

        this.analyst = analyst;
    }

    public final void showCustomLocationPermission() {
        analyst.logEvent("show_custom_location_permission");
    }

    public final void tapCustomLocationPermission(boolean allowed) {
        // The answer picks the event name instead of being sent as a parameter: true logs the
        // allow event, false the deny event.
        analyst.logEvent(allowed ? "tap_allow_custom_location_permission" : "tap_deny_custom_location_permission");
    }
}
