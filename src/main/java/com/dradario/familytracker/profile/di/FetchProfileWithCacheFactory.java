/*
 * Dagger factory for FetchProfileWithCache, which needs two dependencies: a ProfileRepository and
 * a GetProfileFromCache use case. get() resolves both providers and passes them to newInstance in
 * constructor order.
 */
package com.dradario.familytracker.profile.di;

import com.dradario.familytracker.photo.picker.ProfileRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FetchProfileWithCacheFactory implements Factory<FetchProfileWithCache> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<GetProfileFromCache> getProfileFromCacheProvider;

  public FetchProfileWithCacheFactory(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<GetProfileFromCache> getProfileFromCacheProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.getProfileFromCacheProvider = getProfileFromCacheProvider;
  }

  @Override
  public FetchProfileWithCache get() {
    // Both providers are queried on every call, so each result is a new FetchProfileWithCache; the
    // argument order here must match newInstance and the constructor.
    return newInstance(profileRepositoryProvider.get(), getProfileFromCacheProvider.get());
  }

  public static FetchProfileWithCache newInstance(ProfileRepository profileRepository,
      GetProfileFromCache getProfileFromCache) {
    return new FetchProfileWithCache(profileRepository, getProfileFromCache);
  }

  /**
   * Stores the two providers without resolving them.
   */
  public static FetchProfileWithCacheFactory create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<GetProfileFromCache> getProfileFromCacheProvider) {
    return new FetchProfileWithCacheFactory(profileRepositoryProvider, getProfileFromCacheProvider);
  }
}
