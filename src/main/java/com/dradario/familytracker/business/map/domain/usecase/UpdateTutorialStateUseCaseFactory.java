/*
 * Dagger factory for UpdateTutorialStateUseCase that holds providers for the profile progress
 * repository and the user properties. get resolves both on each call and passes them to the static
 * create, which calls the constructor, so callers receive a new use case every time.
 */
package com.dradario.familytracker.business.map.domain.usecase;

import com.dradario.familytracker.photo.picker.ProfileProgressRepository;
import com.dradario.familytracker.common.business.data.UserProperties;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UpdateTutorialStateUseCaseFactory implements Factory<UpdateTutorialStateUseCase> {
   private final Provider<ProfileProgressRepository> profileProgressRepositoryProvider;
   private final Provider<UserProperties> userPropertiesProvider;

   public static UpdateTutorialStateUseCase create(ProfileProgressRepository profileProgressRepository, UserProperties userProperties) {
      return new UpdateTutorialStateUseCase(profileProgressRepository, userProperties);
   }

   /**
    * The overload that takes providers builds the factory, and the create that takes instances
    * builds the use case directly.
    */
   public static UpdateTutorialStateUseCaseFactory create(Provider<ProfileProgressRepository> profileProgressRepositoryProvider, Provider<UserProperties> userPropertiesProvider) {
      return new UpdateTutorialStateUseCaseFactory(profileProgressRepositoryProvider, userPropertiesProvider);
   }

   @Override
   public UpdateTutorialStateUseCase get() {
      // The profile progress repository comes first to match the constructor's parameter order.
      return create((ProfileProgressRepository)this.profileProgressRepositoryProvider.get(), (UserProperties)this.userPropertiesProvider.get());
   }

   public UpdateTutorialStateUseCaseFactory(Provider<ProfileProgressRepository> profileProgressRepositoryProvider, Provider<UserProperties> userPropertiesProvider) {
      this.profileProgressRepositoryProvider = profileProgressRepositoryProvider;
      this.userPropertiesProvider = userPropertiesProvider;
   }
}
