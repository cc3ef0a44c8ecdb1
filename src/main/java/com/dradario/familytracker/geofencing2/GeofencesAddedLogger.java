/*
 * A completion action for adding geofences that logs one debug line per Place under the
 * "Geofencing" tag. An empty list logs nothing.
 */
package com.dradario.familytracker.geofencing2;

import android.util.Log;

import com.dradario.familytracker.business.groups.domain.model.Place;

import io.reactivex.functions.Action;

import java.util.Iterator;
import java.util.List;

final class GeofencesAddedLogger implements Action {

  final List places;

  GeofencesAddedLogger(List places) {
    this.places = places;
  }

  @Override
  public final void run() {
    Iterator it = places.iterator();
    while (it.hasNext()) {
      Place place = (Place) it.next();
      Log.d("Geofencing", "Geofences added: " + place);
    }
  }
}
