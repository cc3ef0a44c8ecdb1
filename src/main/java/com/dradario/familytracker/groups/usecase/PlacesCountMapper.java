/*
 * Maps a list of places to its size; GetPlacesCountUseCase applies it to the active group's cached
 * places, so three places give 3.
 */
package com.dradario.familytracker.groups.usecase;

import com.dradario.familytracker.business.groups.domain.model.Place;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class PlacesCountMapper<T, R> implements Function<T, R> {
   public static final PlacesCountMapper INSTANCE = new PlacesCountMapper();

   public final int countPlaces(List<Place> it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      return it.size();
   }

   @Override
   public Object apply(Object o) {
      // The int count is boxed to Integer to fit the raw Function.
      return countPlaces((List) o);
   }
}
