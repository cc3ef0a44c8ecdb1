package com.dradario.familytracker.geofencing2;

import android.app.PendingIntent;
import android.content.Context;

/**
 * Creates a pending intent for the given context.
 */
public interface PendingIntentProvider {
    /**
     * The caller supplies the Context, so implementations need not hold one.
     */
    PendingIntent createPendingIntent(Context context);
}
