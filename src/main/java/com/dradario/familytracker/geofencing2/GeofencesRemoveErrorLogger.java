/*
 * An RxJava error consumer for removing geofences. It ignores the throwable and logs one debug
 * line per place id, each element cast to String, under the "Geofencing" tag.
 */
package com.dradario.familytracker.geofencing2;

import android.util.Log;

import io.reactivex.functions.Consumer;

import java.util.Iterator;
import java.util.List;

final class GeofencesRemoveErrorLogger<T> implements Consumer<Throwable> {

  final List placeIds;

  GeofencesRemoveErrorLogger(List placeIds) {
    this.placeIds = placeIds;
  }

  @Override
  public final void accept(Throwable e) {
    Iterator it = placeIds.iterator();
    while (it.hasNext()) {
      String placeId = (String) it.next();
      Log.d("Geofencing", "Error with removing geofences: " + placeId);
    }
  }
}
