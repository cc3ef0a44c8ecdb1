/*
 * Dagger factory for ProfileResetter: get() resolves a ProfileProgressRepository from its provider
 * and hands it to newInstance, while create builds the factory around that provider.
 */
package com.dradario.familytracker.profile.di;

import com.dradario.familytracker.photo.picker.ProfileProgressRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfileResetterFactory implements Factory<ProfileResetter> {
  private final Provider<ProfileProgressRepository> profileProgressRepositoryProvider;

  public ProfileResetterFactory(
      Provider<ProfileProgressRepository> profileProgressRepositoryProvider) {
    this.profileProgressRepositoryProvider = profileProgressRepositoryProvider;
  }

  @Override
  public ProfileResetter get() {
    // The repository is looked up on each call, and a new ProfileResetter is built every time.
    return newInstance(profileProgressRepositoryProvider.get());
  }

  public static ProfileResetter newInstance(ProfileProgressRepository profileProgressRepository) {
    return new ProfileResetter(profileProgressRepository);
  }

  public static ProfileResetterFactory create(
      Provider<ProfileProgressRepository> profileProgressRepositoryProvider) {
    return new ProfileResetterFactory(profileProgressRepositoryProvider);
  }
}
