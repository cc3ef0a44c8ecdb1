/*
 * Turns permission events into analytics events and a GPS flag on UserProperties. Show logs one
 * event with no parameters. Allow, AllowForeground and Deny each log a result event carrying the
 * event's value. Allow and AllowForeground then pass true to setGpsAllowed, and Deny passes false.
 * Through invoke, the handler can be passed anywhere a Kotlin one-argument function is expected.
 */
package com.dradario.familytracker.common.business.analytics.permission;

import com.dradario.familytracker.common.business.data.UserProperties;

import analytics.core.Analyst;

import java.util.Map;

import kotlin.Unit;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionEventHandler implements Function1 {

    private final Analyst analyst;
    private final UserProperties userProperties;

    public PermissionEventHandler(Analyst analyst, UserProperties userProperties) {
        Intrinsics.checkParameterIsNotNull(analyst, "analyst");
        Intrinsics.checkParameterIsNotNull(userProperties, "userProperties");
        this.analyst = analyst;
        this.userProperties = userProperties;
    }

    /**
     * A null event throws before any branch runs. A subtype matching none of the four checks logs
     * nothing and leaves the GPS flag untouched.
     */
    public void handleEvent(PermissionEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        if (event instanceof PermissionEvent.Show) {
            showSystemLocationPermission();
        } else if (event instanceof PermissionEvent.Allow || event instanceof PermissionEvent.AllowForeground) {
            trackPermissionResult(event);
            userProperties.setGpsAllowed(true);
        } else if (event instanceof PermissionEvent.Deny) {
            trackPermissionResult(event);
            userProperties.setGpsAllowed(false);
        }
    }

    /**
     * Sends a one-entry map keyed "allow". For AllowForeground the map is allow =
     * allow_only_while_using_the_app.
     */
    private final void trackPermissionResult(PermissionEvent event) {
        String value = event.getValue();
        Map params;
        params = MapsKt.mapOf(
                TuplesKt.to("allow", value)
        );
        analyst.logEvent("event_system_location_permission_result", params);
    }

    private final void showSystemLocationPermission() {
        analyst.logEvent("show_system_location_permission");
    }

    /**
     * An argument that is not a PermissionEvent fails the cast with ClassCastException. Otherwise
     * the call returns Unit.
     */
    @Override
    public Object invoke(Object event) {
        handleEvent((PermissionEvent) event);
        return Unit.INSTANCE;
    }
}
