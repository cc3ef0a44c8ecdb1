// Stand-in for Play services location's fused location client (play-services-location), which needs
// Google Play services on a device. It keeps the PendingIntents that requestLocationUpdates is given;
// deliver(...) (a test's or run's call) sends the locations it is handed to each of them, in a
// LocationResult, as the device would.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FusedLocationProviderClient {
    private static final Map<PendingIntent, LocationRequest> requests = new LinkedHashMap<>();
    private static Location lastLocation;

    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, PendingIntent callbackIntent) {
        synchronized (requests) {
            requests.put(callbackIntent, request);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(PendingIntent callbackIntent) {
        synchronized (requests) {
            requests.remove(callbackIntent);
        }
        return Tasks.forResult(null);
    }

    public Task<Location> getLastLocation() {
        return Tasks.forResult(lastLocation);
    }

    /** The requests now registered, by the PendingIntent they deliver to. */
    public static Map<PendingIntent, LocationRequest> getRequests() {
        synchronized (requests) {
            return new LinkedHashMap<>(requests);
        }
    }

    /** Delivers the given locations to every registered PendingIntent; returns how many got them. */
    public static int deliver(Context context, Location... locations) {
        lastLocation = locations.length == 0 ? lastLocation : locations[locations.length - 1];
        Intent fillIn = new Intent();
        fillIn.putParcelableArrayListExtra(LocationResult.EXTRA_LOCATIONS, new ArrayList<>(Arrays.asList(locations)));
        List<PendingIntent> targets;
        synchronized (requests) {
            targets = new ArrayList<>(requests.keySet());
        }
        for (PendingIntent target : targets) {
            try {
                target.send(context, 0, fillIn);
            } catch (PendingIntent.CanceledException e) {
                synchronized (requests) {
                    requests.remove(target);
                }
            }
        }
        return targets.size();
    }

    /** Forgets every request (between tests). */
    public static void reset() {
        synchronized (requests) {
            requests.clear();
        }
        lastLocation = null;
    }
}
