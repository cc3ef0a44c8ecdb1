/*
 * Builds, from a Context, the PendingIntent that receives location updates.
 */
package com.dradario.familytracker.geofencing2;

import android.app.PendingIntent;
import android.content.Context;

public interface GeofencingPendingIntentProvider {
  PendingIntent createPendingIntent(Context context);
}
