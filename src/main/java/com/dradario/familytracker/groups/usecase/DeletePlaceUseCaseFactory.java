/*
 * Dagger factory for DeletePlaceUseCase. get() resolves both providers on each call and passes
 * them to newInstance, giving a fresh use case every time. The static create builds the factory
 * from providers, and newInstance builds the use case straight from resolved dependencies.
 */
package com.dradario.familytracker.groups.usecase;

import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.business.groups.data.repository.PlacesRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeletePlaceUseCaseFactory implements Factory<DeletePlaceUseCase> {
   private final Provider<GroupsRepository> groupsRepositoryProvider;
   private final Provider<PlacesRepository> placesRepositoryProvider;

   public DeletePlaceUseCaseFactory(Provider<GroupsRepository> groupsRepositoryProvider, Provider<PlacesRepository> placesRepositoryProvider) {
      this.groupsRepositoryProvider = groupsRepositoryProvider;
      this.placesRepositoryProvider = placesRepositoryProvider;
   }

   public static DeletePlaceUseCaseFactory create(Provider<GroupsRepository> groupsRepositoryProvider, Provider<PlacesRepository> placesRepositoryProvider) {
      return new DeletePlaceUseCaseFactory(groupsRepositoryProvider, placesRepositoryProvider);
   }

   /**
    * Group repository first, then places repository, matching the use case constructor. A null
    * provider fails here, not in the factory constructor.
    */
   @Override
   public DeletePlaceUseCase get() {
      return newInstance(this.groupsRepositoryProvider.get(), this.placesRepositoryProvider.get());
   }

   public static DeletePlaceUseCase newInstance(GroupsRepository groupsRepository, PlacesRepository placesRepository) {
      return new DeletePlaceUseCase(groupsRepository, placesRepository);
   }
}
