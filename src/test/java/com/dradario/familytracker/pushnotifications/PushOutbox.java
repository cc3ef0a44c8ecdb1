package com.dradario.familytracker.pushnotifications;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.server.StandInServer;
import standin.server.Store;

/**
 * The push service's part: hands the stand-in backend's pushes for one user to the app's
 * messaging service (the one the manifest declares), each once, oldest first.
 */
public final class PushOutbox {
    private final StandInServer server;
    private final String userId;
    private int delivered;

    public PushOutbox(StandInServer server, String userId) {
        this.server = server;
        this.userId = userId;
    }

    /** Delivers the pushes not delivered yet and returns their data. */
    public List<Map<String, String>> deliver(Context context) {
        List<Store.Push> pushes = server.pushesFor(userId);
        List<Map<String, String>> data = new ArrayList<>();
        for (Store.Push push : pushes.subList(delivered, pushes.size())) {
            if (!FirebaseMessaging.getInstance().deliver(context, new RemoteMessage(push.data))) {
                throw new IllegalStateException("the app declares no messaging service");
            }
            data.add(push.data);
        }
        delivered = pushes.size();
        return data;
    }
}
