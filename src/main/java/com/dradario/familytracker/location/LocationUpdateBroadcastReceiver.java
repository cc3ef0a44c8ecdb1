package com.dradario.familytracker.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.WorkManager;

import com.google.android.gms.location.LocationResult;

/**
 * Receives the fused location updates (the PendingIntent of LocationUpdatePendingIntentProvider)
 * and hands each batch of locations to a LocationUpdateWorker, which uploads them.
 */
public final class LocationUpdateBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts without a location result (none should come) are ignored.
        if (context == null || !LocationResult.hasResult(intent)) {
            return;
        }
        LocationResult result = LocationResult.extractResult(intent);
        WorkManager.getInstance(context).enqueue(LocationUpdateWorker.Companion.toWorkRequest(result));
    }
}
