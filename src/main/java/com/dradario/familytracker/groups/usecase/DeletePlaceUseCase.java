/*
 * Deletes a place by id and then refreshes groups, completing once both succeed. Unlike creating
 * or updating a place, it does no active-group lookup, so it works even when the group list is
 * empty.
 */
package com.dradario.familytracker.groups.usecase;

import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.business.groups.data.repository.PlacesRepository;
import io.reactivex.Completable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Deletes a place and upon success fetches groups.
 */
public final class DeletePlaceUseCase implements Function1<String, Completable> {
   private final GroupsRepository groupsRepository;
   private final PlacesRepository placesRepository;

   public DeletePlaceUseCase(GroupsRepository groupsRepository, PlacesRepository placesRepository) {
      Intrinsics.checkParameterIsNotNull(groupsRepository, "groupsRepository");
      Intrinsics.checkParameterIsNotNull(placesRepository, "placesRepository");
      this.groupsRepository = groupsRepository;
      this.placesRepository = placesRepository;
   }

   @Override
   public Completable invoke(String placeId) {
      Intrinsics.checkParameterIsNotNull(placeId, "placeId");
      // fetch() is called while the chain is assembled, but its result is subscribed only after
      // delete completes, so a delete error skips the refresh. ignoreElement discards the fetched
      // groups.
      Completable result = this.placesRepository.delete(placeId).andThen(this.groupsRepository.fetch()).ignoreElement();
      Intrinsics.checkExpressionValueIsNotNull(result, "placesRepository.delete(…         .ignoreElement()");
      return result;
   }
}
