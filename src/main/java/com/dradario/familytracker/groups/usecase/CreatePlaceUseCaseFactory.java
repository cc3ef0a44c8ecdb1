/*
 * Dagger factory that builds CreatePlaceUseCase from four providers. get() pulls one value from
 * each provider and hands them, in constructor order, to newInstance, so each get() call yields a
 * new use case. Whether the dependencies are shared depends on how the providers are scoped. The
 * static create wraps providers, while the static newInstance takes already-resolved dependencies
 * and never touches providers.
 */
package com.dradario.familytracker.groups.usecase;

import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.business.groups.data.repository.PlacesRepository;
import com.dradario.familytracker.common.business.data.UserProperties;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CreatePlaceUseCaseFactory implements Factory<CreatePlaceUseCase> {
   /**
    * Providers are stored unchecked, so a null provider fails only when get() dereferences it.
    */
   private final Provider<GroupsRepository> groupsRepositoryProvider;
   private final Provider<PlacesRepository> placesRepositoryProvider;
   private final Provider<GetActiveGroupUseCase> getActiveGroupProvider;
   private final Provider<UserProperties> userPropertiesProvider;

   public CreatePlaceUseCaseFactory(Provider<GroupsRepository> groupsRepositoryProvider, Provider<PlacesRepository> placesRepositoryProvider, Provider<GetActiveGroupUseCase> getActiveGroupProvider, Provider<UserProperties> userPropertiesProvider) {
      this.groupsRepositoryProvider = groupsRepositoryProvider;
      this.placesRepositoryProvider = placesRepositoryProvider;
      this.getActiveGroupProvider = getActiveGroupProvider;
      this.userPropertiesProvider = userPropertiesProvider;
   }

   public static CreatePlaceUseCaseFactory create(Provider<GroupsRepository> groupsRepositoryProvider, Provider<PlacesRepository> placesRepositoryProvider, Provider<GetActiveGroupUseCase> getActiveGroupProvider, Provider<UserProperties> userPropertiesProvider) {
      return new CreatePlaceUseCaseFactory(groupsRepositoryProvider, placesRepositoryProvider, getActiveGroupProvider, userPropertiesProvider);
   }

   /**
    * Providers are resolved on every call, not at construction, so an error from any provider
    * surfaces here.
    */
   @Override
   public CreatePlaceUseCase get() {
      return newInstance(this.groupsRepositoryProvider.get(), this.placesRepositoryProvider.get(), this.getActiveGroupProvider.get(), this.userPropertiesProvider.get());
   }

   public static CreatePlaceUseCase newInstance(GroupsRepository groupsRepository, PlacesRepository placesRepository, GetActiveGroupUseCase getActiveGroup, UserProperties userProperties) {
      return new CreatePlaceUseCase(groupsRepository, placesRepository, getActiveGroup, userProperties);
   }
}
