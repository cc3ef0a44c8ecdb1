/*
 * Tells whether an event name is in a fixed set of known names. isUnknownEvent returns true for
 * any name not in the set.
 */
package com.dradario.familytracker.analytics.amplitude;

import java.util.Locale;
import java.util.Set;

import kotlin.collections.SetsKt;

public final class EventFilter {

    public static boolean isUnknownEvent(String event) {
        return !knownEvents.contains(event);
    }

    /**
     * The formatted entries produce boarding_1_end through boarding_4_end. Locale.ENGLISH keeps
     * the digits ASCII whatever the device locale, so they match exactly.
     */
    private static final Set<String> knownEvents = SetsKt.setOf(
            "geofencing_action_triggered",
            "geofencing_broadcast_received",
            "geofencing_api_request_success",
            "geofencing_api_request_error",
            "geofencing_worker_duplicate",
            String.format(Locale.ENGLISH, "boarding_%d_end", 1),
            String.format(Locale.ENGLISH, "boarding_%d_end", 2),
            String.format(Locale.ENGLISH, "boarding_%d_end", 3),
            String.format(Locale.ENGLISH, "boarding_%d_end", 4),
            "dradario_bi_event"
    );
}
