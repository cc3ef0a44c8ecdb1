/*
 * Looks up one place by id in the places repository's cache, exposed as a Kotlin function so
 * callers simply invoke it with the id.
 */
package com.dradario.familytracker.groups.usecase;

import com.dradario.familytracker.business.groups.data.repository.PlacesRepository;
import com.dradario.familytracker.business.groups.domain.model.Place;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GetPlaceUseCase implements Function1<String, io.reactivex.Maybe<Place>> {
   private final PlacesRepository placesRepository;

   public GetPlaceUseCase(PlacesRepository placesRepository) {
      Intrinsics.checkParameterIsNotNull(placesRepository, "placesRepository");
      this.placesRepository = placesRepository;
   }

   @Override
   public io.reactivex.Maybe<Place> invoke(String placesId) {
      // A null id fails here, before the repository is touched.
      Intrinsics.checkParameterIsNotNull(placesId, "placesId");
      // The repository's Maybe is returned unchanged, so the repository decides how a missing id
      // is signalled.
      return this.placesRepository.getFromCacheById(placesId);
   }
}
