/*
 * Dagger factory for MarkOnboardingAsPassed, which clears profile progress and, once that
 * completes, sets the boarding-passed user property. get() resolves both dependencies and builds
 * the use case through newInstance.
 */
package com.dradario.familytracker.profile.di;

import com.dradario.familytracker.common.business.data.UserProperties;
import com.dradario.familytracker.photo.picker.ProfileProgressRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MarkOnboardingAsPassedFactory implements Factory<MarkOnboardingAsPassed> {
  private final Provider<ProfileProgressRepository> profileProgressRepositoryProvider;

  private final Provider<UserProperties> userPropertiesProvider;

  public MarkOnboardingAsPassedFactory(
      Provider<ProfileProgressRepository> profileProgressRepositoryProvider, Provider<UserProperties> userPropertiesProvider) {
    this.profileProgressRepositoryProvider = profileProgressRepositoryProvider;
    this.userPropertiesProvider = userPropertiesProvider;
  }

  @Override
  public MarkOnboardingAsPassed get() {
    // The repository and the user properties are resolved on every call, in the constructor's
    // argument order, producing a new use case each time.
    return newInstance(profileProgressRepositoryProvider.get(), userPropertiesProvider.get());
  }

  public static MarkOnboardingAsPassed newInstance(ProfileProgressRepository profileProgressRepository,
      UserProperties userProperties) {
    return new MarkOnboardingAsPassed(profileProgressRepository, userProperties);
  }

  /**
   * Builds the factory from both providers without resolving either of them yet.
   */
  public static MarkOnboardingAsPassedFactory create(
      Provider<ProfileProgressRepository> profileProgressRepositoryProvider,
      Provider<UserProperties> userPropertiesProvider) {
    return new MarkOnboardingAsPassedFactory(profileProgressRepositoryProvider, userPropertiesProvider);
  }
}
