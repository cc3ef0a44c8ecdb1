/*
 * Builds the broadcast PendingIntent that delivers location updates to
 * LocationUpdateBroadcastReceiver.
 */
package com.dradario.familytracker.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.dradario.familytracker.geofencing2.GeofencingPendingIntentProvider;

import kotlin.jvm.internal.Intrinsics;

public final class LocationUpdatePendingIntentProvider implements GeofencingPendingIntentProvider {
    @Override
    public PendingIntent createPendingIntent(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Request code 0 with the same target Intent returns the same PendingIntent on every call,
        // and the update-current flag replaces its extras instead of creating another one.
        PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, new Intent(context, LocationUpdateBroadcastReceiver.class), 134217728);
        Intrinsics.checkExpressionValueIsNotNull(broadcast, "PendingIntent.getBroadca…tent.FLAG_UPDATE_CURRENT)");
        return broadcast;
    }
}
