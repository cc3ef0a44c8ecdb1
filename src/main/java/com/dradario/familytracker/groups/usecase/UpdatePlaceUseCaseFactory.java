/*
 * Dagger factory for UpdatePlaceUseCase. get() resolves the three providers on every call and
 * passes them to newInstance in constructor order, so each call yields a new use case. Sharing of
 * the underlying dependencies depends on provider scoping.
 */
package com.dradario.familytracker.groups.usecase;

import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.business.groups.data.repository.PlacesRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UpdatePlaceUseCaseFactory implements Factory<UpdatePlaceUseCase> {
   private final Provider<GroupsRepository> groupsRepositoryProvider;
   private final Provider<PlacesRepository> placesRepositoryProvider;
   private final Provider<GetActiveGroupUseCase> getActiveGroupProvider;

   public UpdatePlaceUseCaseFactory(Provider<GroupsRepository> groupsRepositoryProvider, Provider<PlacesRepository> placesRepositoryProvider, Provider<GetActiveGroupUseCase> getActiveGroupProvider) {
      this.groupsRepositoryProvider = groupsRepositoryProvider;
      this.placesRepositoryProvider = placesRepositoryProvider;
      this.getActiveGroupProvider = getActiveGroupProvider;
   }

   public static UpdatePlaceUseCaseFactory create(Provider<GroupsRepository> groupsRepositoryProvider, Provider<PlacesRepository> placesRepositoryProvider, Provider<GetActiveGroupUseCase> getActiveGroupProvider) {
      return new UpdatePlaceUseCaseFactory(groupsRepositoryProvider, placesRepositoryProvider, getActiveGroupProvider);
   }

   /**
    * A null or failing provider surfaces here, since the constructor stores providers unchecked.
    */
   @Override
   public UpdatePlaceUseCase get() {
      return newInstance(this.groupsRepositoryProvider.get(), this.placesRepositoryProvider.get(), this.getActiveGroupProvider.get());
   }

   public static UpdatePlaceUseCase newInstance(GroupsRepository groupsRepository, PlacesRepository placesRepository, GetActiveGroupUseCase getActiveGroup) {
      return new UpdatePlaceUseCase(groupsRepository, placesRepository, getActiveGroup);
   }
}
