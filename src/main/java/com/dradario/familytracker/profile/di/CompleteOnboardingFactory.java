/*
 * Dagger factory for CompleteOnboarding: get() resolves a ProfileLocalRepository from its provider
 * and passes it to newInstance, while the static create builds the factory itself from that
 * provider.
 */
package com.dradario.familytracker.profile.di;

import com.dradario.familytracker.photo.picker.ProfileLocalRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CompleteOnboardingFactory implements Factory<CompleteOnboarding> {
  private final Provider<ProfileLocalRepository> onboardingRepositoryProvider;

  public CompleteOnboardingFactory(Provider<ProfileLocalRepository> onboardingRepositoryProvider) {
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
  }

  @Override
  public CompleteOnboarding get() {
    // The repository is fetched from the provider on each call, and a fresh CompleteOnboarding is
    // built every time.
    return newInstance(onboardingRepositoryProvider.get());
  }

  public static CompleteOnboarding newInstance(ProfileLocalRepository profileLocalRepository) {
    return new CompleteOnboarding(profileLocalRepository);
  }

  public static CompleteOnboardingFactory create(
      Provider<ProfileLocalRepository> onboardingRepositoryProvider) {
    return new CompleteOnboardingFactory(onboardingRepositoryProvider);
  }
}
