/*
 * Dagger factory for FetchProfileIfEmpty, the use case that fetches the profile only when the
 * repository reports no cached copy. get() pulls the ProfileRepository and hands it to
 * newInstance.
 */
package com.dradario.familytracker.profile.di;

import com.dradario.familytracker.photo.picker.ProfileRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FetchProfileIfEmptyFactory implements Factory<FetchProfileIfEmpty> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public FetchProfileIfEmptyFactory(Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public FetchProfileIfEmpty get() {
    return newInstance(profileRepositoryProvider.get());
  }

  public static FetchProfileIfEmpty newInstance(ProfileRepository profileRepository) {
    return new FetchProfileIfEmpty(profileRepository);
  }

  /**
   * Keeps only the provider; nothing is resolved until get() runs.
   */
  public static FetchProfileIfEmptyFactory create(Provider<ProfileRepository> profileRepositoryProvider) {
    return new FetchProfileIfEmptyFactory(profileRepositoryProvider);
  }
}
