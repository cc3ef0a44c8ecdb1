/*
 * Builds the broadcast PendingIntent, with request code 0, that delivers geofence events to
 * GeofencingBroadcastReceiver; FLAG_UPDATE_CURRENT replaces the extras of a matching existing
 * intent.
 */
package com.dradario.familytracker.geofencing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.dradario.familytracker.geofencing2.PendingIntentProvider;

public final class GeofencingPendingIntentFactory implements PendingIntentProvider {
    @Override
    public PendingIntent createPendingIntent(Context context) {
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, GeofencingBroadcastReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }
}
