// Stand-in for Play services location's geofencing client (play-services-location), which needs
// Google Play services on a device. It keeps the geofences it is given with their PendingIntent;
// cross(...) (a test's or run's call) reports an enter or exit of one of them through that
// PendingIntent, as the device would.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GeofencingClient {
    private static final Map<String, Geofence> geofences = new LinkedHashMap<>();
    private static final Map<String, PendingIntent> targets = new LinkedHashMap<>();

    GeofencingClient(Context context) {
    }

    public Task<Void> addGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
        synchronized (geofences) {
            for (Geofence geofence : request.getGeofences()) {
                geofences.put(geofence.getRequestId(), geofence);
                targets.put(geofence.getRequestId(), pendingIntent);
            }
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeGeofences(List<String> requestIds) {
        synchronized (geofences) {
            for (String id : requestIds) {
                geofences.remove(id);
                targets.remove(id);
            }
        }
        return Tasks.forResult(null);
    }

    /** The geofences now registered, by request id. */
    public static Map<String, Geofence> getGeofences() {
        synchronized (geofences) {
            return new LinkedHashMap<>(geofences);
        }
    }

    /**
     * Reports a transition (Geofence.GEOFENCE_TRANSITION_ENTER or _EXIT) of the registered geofence
     * with this request id; false if no such geofence is registered.
     */
    public static boolean cross(Context context, String requestId, int transition) {
        PendingIntent target;
        synchronized (geofences) {
            target = targets.get(requestId);
        }
        if (target == null) {
            return false;
        }
        Intent fillIn = new Intent();
        fillIn.putExtra(GeofencingEvent.EXTRA_TRANSITION, transition);
        ArrayList<String> ids = new ArrayList<>();
        ids.add(requestId);
        fillIn.putStringArrayListExtra(GeofencingEvent.EXTRA_REQUEST_IDS, ids);
        try {
            target.send(context, 0, fillIn);
            return true;
        } catch (PendingIntent.CanceledException e) {
            return false;
        }
    }

    /** Forgets every geofence (between tests). */
    public static void reset() {
        synchronized (geofences) {
            geofences.clear();
            targets.clear();
        }
    }
}
