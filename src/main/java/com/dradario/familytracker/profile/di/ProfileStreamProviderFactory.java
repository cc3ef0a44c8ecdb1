/*
 * Dagger factory for ProfileStreamProvider: get() resolves a ProfileRepository and builds the
 * provider through newInstance, while create stores the repository provider without resolving it.
 */
package com.dradario.familytracker.profile.di;

import com.dradario.familytracker.photo.picker.ProfileRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfileStreamProviderFactory implements Factory<ProfileStreamProvider> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public ProfileStreamProviderFactory(Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ProfileStreamProvider get() {
    // Each call constructs a new ProfileStreamProvider around the repository the provider returns
    // at that moment.
    return newInstance(profileRepositoryProvider.get());
  }

  public static ProfileStreamProvider newInstance(ProfileRepository profileRepository) {
    return new ProfileStreamProvider(profileRepository);
  }

  public static ProfileStreamProviderFactory create(
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new ProfileStreamProviderFactory(profileRepositoryProvider);
  }
}
