/*
 * Updates an existing place within the active group as one Completable. The group list is read,
 * the active group is chosen, and the place id, that group's id and the new arguments go to the
 * places repository. Unlike creating or deleting a place, no group refresh follows and no counter
 * changes.
 */
package com.dradario.familytracker.groups.usecase;

import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.business.groups.data.repository.PlacesRepository;
import com.dradario.familytracker.business.groups.domain.model.Group;
import com.dradario.familytracker.business.groups.domain.model.PlaceArgs;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Updates a place of the active group.
 */
public final class UpdatePlaceUseCase implements Function2<String, PlaceArgs, Completable> {
   private final GroupsRepository groupsRepository;
   private final PlacesRepository placesRepository;
   private final GetActiveGroupUseCase getActiveGroup;

   /**
    * Null dependencies are rejected here with an exception rather than at the first invoke.
    */
   public UpdatePlaceUseCase(GroupsRepository groupsRepository, PlacesRepository placesRepository, GetActiveGroupUseCase getActiveGroup) {
      Intrinsics.checkParameterIsNotNull(groupsRepository, "groupsRepository");
      Intrinsics.checkParameterIsNotNull(placesRepository, "placesRepository");
      Intrinsics.checkParameterIsNotNull(getActiveGroup, "getActiveGroup");
      this.groupsRepository = groupsRepository;
      this.placesRepository = placesRepository;
      this.getActiveGroup = getActiveGroup;
   }

   @Override
   public Completable invoke(String placeId, PlaceArgs placeArgs) {
      Intrinsics.checkParameterIsNotNull(placeId, "placeId");
      Intrinsics.checkParameterIsNotNull(placeArgs, "placeArgs");
      // An empty group list makes the selection throw inside map, so the update is never sent and
      // the Completable errors.
      Completable result = this.groupsRepository.get().map(new Function<List<Group>, Group>() {
         @Override
         public final Group apply(List<Group> it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return UpdatePlaceUseCase.this.getActiveGroup.invoke(it);
         }
      }).flatMapCompletable(new Function<Group, CompletableSource>() {
         @Override
         public final Completable apply(Group group) {
            Intrinsics.checkParameterIsNotNull(group, "group");
            // Argument order is place id, then group id, then the new arguments. The repository's
            // completion is returned as is.
            return UpdatePlaceUseCase.this.placesRepository.update(placeId, group.getId(), placeArgs);
         }
      });
      Intrinsics.checkExpressionValueIsNotNull(result, "groupsRepository.get()\n … placeArgs)\n            }");
      return result;
   }
}
