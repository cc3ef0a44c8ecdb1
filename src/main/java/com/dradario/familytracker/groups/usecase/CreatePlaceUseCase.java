/*
 * Adds a place to the active group as one Completable. The stored group list is read, the active
 * group is picked from it, the place is created under that group's id, a user-properties counter
 * is bumped, and groups are fetched again. Each step starts only after the previous one succeeds,
 * so an error at any stage ends the chain and skips every later step.
 */
package com.dradario.familytracker.groups.usecase;

import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.business.groups.data.repository.PlacesRepository;
import com.dradario.familytracker.business.groups.domain.model.Group;
import com.dradario.familytracker.business.groups.domain.model.PlaceArgs;
import com.dradario.familytracker.common.business.data.UserProperties;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Creates a place in the active group, updates user properties, then fetches groups.
 */
public final class CreatePlaceUseCase implements Function1<PlaceArgs, Completable> {
   private final GroupsRepository groupsRepository;
   private final PlacesRepository placesRepository;
   private final GetActiveGroupUseCase getActiveGroup;
   private final UserProperties userProperties;

   /**
    * Each dependency is checked for null and the constructor throws at once, so a misconfigured
    * graph fails when the object is built rather than at the first invoke.
    */
   public CreatePlaceUseCase(GroupsRepository groupsRepository, PlacesRepository placesRepository, GetActiveGroupUseCase getActiveGroup, UserProperties userProperties) {
      Intrinsics.checkParameterIsNotNull(groupsRepository, "groupsRepository");
      Intrinsics.checkParameterIsNotNull(placesRepository, "placesRepository");
      Intrinsics.checkParameterIsNotNull(getActiveGroup, "getActiveGroup");
      Intrinsics.checkParameterIsNotNull(userProperties, "userProperties");
      this.groupsRepository = groupsRepository;
      this.placesRepository = placesRepository;
      this.getActiveGroup = getActiveGroup;
      this.userProperties = userProperties;
   }

   @Override
   public Completable invoke(PlaceArgs args) {
      Intrinsics.checkParameterIsNotNull(args, "args");
      // The group list comes from the repository's get(). If that list is empty, the active-group
      // lookup throws inside map, and the caller sees this as an error of the returned Completable
      // rather than as a thrown exception.
      Completable result = this.groupsRepository.get().map(new Function<List<Group>, Group>() {
         @Override
         public final Group apply(List<Group> it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return CreatePlaceUseCase.this.getActiveGroup.invoke(it);
         }
      }).flatMapCompletable(new Function<Group, CompletableSource>() {
         @Override
         public final Completable apply(Group it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            // The counter is incremented only when create completes, and before fetch is
            // subscribed. A create error skips both the increment and the refresh, and a failing
            // fetch leaves the count already incremented. ignoreElement drops the fetched groups,
            // so the caller sees only completion or error.
            return CreatePlaceUseCase.this.placesRepository.create(it.getId(), args).doOnComplete(new Action() {
               @Override
               public final void run() {
                  CreatePlaceUseCase.this.userProperties.incrementAddedPlaces();
               }
            }).andThen(CreatePlaceUseCase.this.groupsRepository.fetch()).ignoreElement();
         }
      });
      Intrinsics.checkExpressionValueIsNotNull(result, "groupsRepository.get()\n …reElement()\n            }");
      return result;
   }
}
