package com.dradario.familytracker.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.dradario.familytracker.geofencing2.GeofencingPendingIntentProvider;

import l.j0.d.Intrinsics;

public final class LocationUpdatePendingIntentProvider implements GeofencingPendingIntentProvider {
    @Override
    public PendingIntent createPendingIntent(Context context) {
        Intrinsics.b(context, "context");
        // Fixed request code 0 and the same explicit intent make every call resolve to one
        // PendingIntent, with FLAG_UPDATE_CURRENT refreshing its extras.
        PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, new Intent(context, LocationUpdateBroadcastReceiver.class), 134217728);
        Intrinsics.a(broadcast, "PendingIntent.getBroadca…tent.FLAG_UPDATE_CURRENT)");
        return broadcast;
    }
}
