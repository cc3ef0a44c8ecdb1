// Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid), which needs a configured
// Firebase app and Google Play services. The device's push token is the one a test or a run gives
// with setToken, else one generated once per process. A new token given with setToken is also
// handed to the app's messaging service, as Firebase does (FirebaseMessagingService.onNewToken).
package com.google.firebase.iid;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.UUID;

public final class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private volatile String token = "standin-" + UUID.randomUUID();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public Task<InstanceIdResult> getInstanceId() {
        String current = token;
        return Tasks.forResult(() -> current);
    }

    /** Gives the device a new push token and tells the app's messaging service about it. */
    public void setToken(Context context, String newToken) {
        token = newToken;
        FirebaseMessaging.getInstance().deliverNewToken(context, newToken);
    }
}
