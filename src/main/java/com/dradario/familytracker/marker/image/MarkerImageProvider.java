/*
 * Marker bitmap source; provide expects only models for which isType returned true.
 */
package com.dradario.familytracker.marker.image;

import android.graphics.Bitmap;

import com.dradario.familytracker.map.model2.MarkerModel;

import io.reactivex.Single;

public interface MarkerImageProvider {
  boolean isType(MarkerModel markerModel);

  Single<Bitmap> provide(MarkerModel markerModel);
}
