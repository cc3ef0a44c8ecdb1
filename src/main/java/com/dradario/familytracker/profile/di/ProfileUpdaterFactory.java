/*
 * Dagger factory for ProfileUpdater: get() resolves a ProfileRepository and passes it to
 * newInstance, and create wraps the provider without resolving it.
 */
package com.dradario.familytracker.profile.di;

import com.dradario.familytracker.photo.picker.ProfileRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfileUpdaterFactory implements Factory<ProfileUpdater> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public ProfileUpdaterFactory(Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ProfileUpdater get() {
    // A new ProfileUpdater is built on each call, using the repository the provider returns at
    // that moment.
    return newInstance(profileRepositoryProvider.get());
  }

  public static ProfileUpdater newInstance(ProfileRepository profileRepository) {
    return new ProfileUpdater(profileRepository);
  }

  public static ProfileUpdaterFactory create(
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new ProfileUpdaterFactory(profileRepositoryProvider);
  }
}
