// Stand-in for Firebase Messaging's FirebaseMessagingService (com.google.firebase:firebase-messaging),
// which Google Play services binds to with each push. Here FirebaseMessaging hands tokens and
// messages to the app's declared service.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    /** Called with the device's new push token. */
    public void onNewToken(String token) {
    }

    /** Called with each push message while the app runs. */
    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    final void attach(Context context) {
        attachBaseContext(context.getApplicationContext());
    }
}
