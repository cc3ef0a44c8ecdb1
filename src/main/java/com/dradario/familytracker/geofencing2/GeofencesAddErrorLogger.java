/*
 * An RxJava error consumer for adding geofences. It ignores the throwable and logs one debug line
 * per place under the "Geofencing" tag. Every list element is cast to Place.
 */
package com.dradario.familytracker.geofencing2;

import android.util.Log;

import com.dradario.familytracker.business.groups.domain.model.Place;

import io.reactivex.functions.Consumer;

import java.util.Iterator;
import java.util.List;

final class GeofencesAddErrorLogger<T> implements Consumer<Throwable> {
  final List places;

  GeofencesAddErrorLogger(List places) {
    this.places = places;
  }

  @Override
  public final void accept(Throwable e) {
    Iterator it = places.iterator();
    while (it.hasNext()) {
      Place place = (Place) it.next();
      Log.d("Geofencing", "Error with adding geofences: " + place);
    }
  }
}
