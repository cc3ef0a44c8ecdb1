/*
 * Keeps providers in registration order and hands each model to the first one whose isType accepts
 * it, so register must run before provide.
 */
package com.dradario.familytracker.marker.image;

import android.graphics.Bitmap;

import com.dradario.familytracker.map.model2.MarkerModel;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

public final class MarkerImageRegistry {

  private final List<MarkerImageProvider> providers = new ArrayList<>();

  // Uses the first registered provider that accepts the model.
  public final Single<Bitmap> provide(MarkerModel model) {
    Intrinsics.checkParameterIsNotNull(model, "model");

    for (MarkerImageProvider markerProvider : providers) {
      if (markerProvider.isType(model)) {
        return markerProvider.provide(model);
      }
    }

    // Reached when the registry is empty or no provider accepts the model; it is thrown directly
    // at call time, not emitted as a Single error.
    throw new NoSuchElementException("Collection contains no element matching the predicate.");
  }

  public final void register(MarkerImageProvider providerMarker) {
    Intrinsics.checkParameterIsNotNull(providerMarker, "providerMarker");
    providers.add(providerMarker);
  }
}
