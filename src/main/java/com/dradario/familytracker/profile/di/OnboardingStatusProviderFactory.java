/*
 * Dagger factory whose get() yields a HasAllowAccessLocationShownUseCase built from a
 * ProfileLocalRepository, which it resolves through the injected provider.
 */
package com.dradario.familytracker.profile.di;

import com.dradario.familytracker.photo.picker.ProfileLocalRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OnboardingStatusProviderFactory implements Factory<HasAllowAccessLocationShownUseCase> {
  private final Provider<ProfileLocalRepository> onboardingRepositoryProvider;

  public OnboardingStatusProviderFactory(
      Provider<ProfileLocalRepository> onboardingRepositoryProvider) {
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
  }

  @Override
  public HasAllowAccessLocationShownUseCase get() {
    // Resolves the repository on each call and constructs a new use case every time, so this
    // factory shares no instance between calls.
    return newInstance(onboardingRepositoryProvider.get());
  }

  public static HasAllowAccessLocationShownUseCase newInstance(
      ProfileLocalRepository profileLocalRepository) {
    return new HasAllowAccessLocationShownUseCase(profileLocalRepository);
  }

  public static OnboardingStatusProviderFactory create(
      Provider<ProfileLocalRepository> onboardingRepositoryProvider) {
    // Stores the provider only.
    return new OnboardingStatusProviderFactory(onboardingRepositoryProvider);
  }
}
