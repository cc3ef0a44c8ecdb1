/*
 * Maps a promo config to a LocationRequest and asks the fused location client to send updates to a
 * PendingIntent from the injected provider. The activity is held only through a weak reference.
 * Once the activity has been collected, registration is silently skipped.
 */
package com.dradario.familytracker.geofencing2;

import android.app.Activity;

import com.dradario.familytracker.data.mapper.LocationRequestMapper;
import com.dradario.familytracker.promo.config.LocationPromoConfig;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.lang.ref.WeakReference;

public final class GeofenceRegistrar {
  private final WeakReference<Activity> activityRef;
  private final FusedLocationProviderClient geofencingClient;
  private final GeofencingPendingIntentProvider pendingIntentProvider;

  public GeofenceRegistrar(Activity activity, GeofencingPendingIntentProvider pendingIntentProvider) {
    this.pendingIntentProvider = pendingIntentProvider;
    activityRef = new WeakReference<>(activity);
    geofencingClient = LocationServices.getFusedLocationProviderClient(activity);
  }


  public final void registerFeature(LocationPromoConfig locationFeature) {
    // If the activity is gone, no request is made and nothing tells the caller that registration
    // did not happen.
    Activity activity = activityRef.get();
    if (activity != null) {
      LocationRequest locationRequest = LocationRequestMapper.toLocationRequest(locationFeature);
      geofencingClient.requestLocationUpdates(locationRequest, pendingIntentProvider.createPendingIntent(activity));
    }
  }
}
