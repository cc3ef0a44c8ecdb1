/*
 * Gets the ConnectivityManager once, when the object is built, and asks it for the active network
 * on each isNetworkAvailable() call, so no answer is cached.
 */
package com.dradario.familytracker.network.state;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import kotlin.jvm.internal.Intrinsics;

/**
 * Tells whether the device has a connected network, from the system's ConnectivityManager.
 */
public final class NetworkStateChecker {

    private final ConnectivityManager connectivityManager;

    public NetworkStateChecker(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public final boolean isNetworkAvailable() {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // A null active network counts as offline, and so does one that exists but is not yet
        // connected.
        return info != null && info.isConnected();
    }
}
