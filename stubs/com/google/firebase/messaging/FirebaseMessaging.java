// Stand-in for Firebase Messaging's delivery (com.google.firebase:firebase-messaging, which gets
// pushes through Google Play services): a test or a run gives it a token or a message, and it
// hands it to the app's messaging service, the one the manifest declares for
// com.google.firebase.MESSAGING_EVENT, created, called and destroyed in turn.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;
import java.util.function.Consumer;

public final class FirebaseMessaging {
    public static final String MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** Hands a message to the app's service; false when the app declares none. */
    public boolean deliver(Context context, RemoteMessage message) {
        return withService(context, service -> service.onMessageReceived(message));
    }

    public boolean deliverNewToken(Context context, String token) {
        return withService(context, service -> service.onNewToken(token));
    }

    private boolean withService(Context context, Consumer<FirebaseMessagingService> call) {
        Intent intent = new Intent(MESSAGING_EVENT).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        if (services.isEmpty()) {
            return false;
        }
        FirebaseMessagingService service;
        try {
            service = (FirebaseMessagingService) Class.forName(services.get(0).serviceInfo.name)
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + services.get(0).serviceInfo.name, e);
        }
        service.attach(context);
        service.onCreate();
        try {
            call.accept(service);
        } finally {
            service.onDestroy();
        }
        return true;
    }
}
