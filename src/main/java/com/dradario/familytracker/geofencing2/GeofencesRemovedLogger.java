/*
 * A completion action for removing geofences that writes one "Geofencing" debug line per place id
 * in the list.
 */
package com.dradario.familytracker.geofencing2;

import android.util.Log;

import io.reactivex.functions.Action;

import java.util.Iterator;
import java.util.List;

final class GeofencesRemovedLogger implements Action {

  final List placeIds;

  GeofencesRemovedLogger(List placeIds) {
    this.placeIds = placeIds;
  }

  @Override
  public final void run() {
    Iterator it = placeIds.iterator();
    while (it.hasNext()) {
      String placeId = (String) it.next();
      Log.d("Geofencing", "Geofences removed: " + placeId);
    }
  }
}
