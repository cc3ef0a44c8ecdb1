/*
 * Side-effect consumer that writes a debug line under the FCM tag when a token arrives, leaving
 * the token itself out of the log.
 */
package com.dradario.familytracker.photo.picker;

import android.util.Log;

import io.reactivex.functions.Consumer;

final class TokenLogger<T> implements Consumer<String> {
    public static final TokenLogger instance = new TokenLogger<>();

    @Override
    public final void accept(String it) {
        Log.d("FCM", "FCM instanceId received");
    }
}
