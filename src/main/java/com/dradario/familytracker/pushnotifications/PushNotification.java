/*
 * Holds a push message's data payload as four strings, built from the message's key-value data
 * through Companion.fromData. Only the text is required to be non-null, so action, type and user
 * id stay null when the payload lacks those keys.
 */
package com.dradario.familytracker.pushnotifications;

import android.content.Context;

import com.harmonybit.family.gps.tracker.locator.R;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A push message's data payload: what happened (action, e.g. add_to_group or a place alert), its
 * title (type), its text and the member it is about (the sender).
 */
public final class PushNotification {
    public static final Companion Companion = new Companion(null);
    private final String action;
    private final String type;
    private final String message;
    private final String userId;

    public PushNotification(String action, String type, String message, String userId) {
        // message is the only field checked here; fromData always passes one, because it falls
        // back to the app name.
        Intrinsics.checkParameterIsNotNull(message, "message");
        this.action = action;
        this.type = type;
        this.message = message;
        this.userId = userId;
    }

    public final String getAction() {
        return this.action;
    }

    public final String getType() {
        return this.type;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getUserId() {
        return this.userId;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /** A message without text shows the app's name. */
        public final PushNotification fromData(Map<String, String> data, Context context) {
            Intrinsics.checkParameterIsNotNull(data, "data");
            Intrinsics.checkParameterIsNotNull(context, "context");
            // The keys read are message, action, type and user_id. A key missing from the map
            // yields null, and for message that null is replaced.
            String message = data.get("message");
            return new PushNotification(data.get("action"), data.get("type"),
                    message != null ? message : context.getString(R.string.app_name), data.get("user_id"));
        }
    }
}
