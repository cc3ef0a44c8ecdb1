/*
 * Dagger factory for GetProfileFromCache: get() resolves a ProfileRepository and builds the use
 * case through newInstance, and create wraps the provider without resolving it.
 */
package com.dradario.familytracker.profile.di;

import com.dradario.familytracker.photo.picker.ProfileRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetProfileFromCacheFactory implements Factory<GetProfileFromCache> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public GetProfileFromCacheFactory(Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public GetProfileFromCache get() {
    // A new GetProfileFromCache is constructed on every call, using whatever repository the
    // provider returns at that moment.
    return newInstance(profileRepositoryProvider.get());
  }

  public static GetProfileFromCache newInstance(ProfileRepository profileRepository) {
    return new GetProfileFromCache(profileRepository);
  }

  public static GetProfileFromCacheFactory create(
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new GetProfileFromCacheFactory(profileRepositoryProvider);
  }
}
