/*
 * Dagger factory for GetTutorialNavigationArgument, which maps the repository's notifications flag
 * to a tutorial step: true yields NO_TUTORIAL, while false leaves the filter empty and falls back
 * to TUTORIAL_START.
 */
package com.dradario.familytracker.profile.di;

import com.dradario.familytracker.photo.picker.ProfileProgressRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetTutorialNavigationArgumentFactory implements Factory<GetTutorialNavigationArgument> {
  private final Provider<ProfileProgressRepository> profileProgressRepositoryProvider;

  public GetTutorialNavigationArgumentFactory(
      Provider<ProfileProgressRepository> profileProgressRepositoryProvider) {
    this.profileProgressRepositoryProvider = profileProgressRepositoryProvider;
  }

  @Override
  public GetTutorialNavigationArgument get() {
    // Resolves ProfileProgressRepository at call time, so each call builds a new use case.
    return newInstance(profileProgressRepositoryProvider.get());
  }

  public static GetTutorialNavigationArgument newInstance(
      ProfileProgressRepository profileProgressRepository) {
    return new GetTutorialNavigationArgument(profileProgressRepository);
  }

  /**
   * Only wraps the provider for later get() calls.
   */
  public static GetTutorialNavigationArgumentFactory create(
      Provider<ProfileProgressRepository> profileProgressRepositoryProvider) {
    return new GetTutorialNavigationArgumentFactory(profileProgressRepositoryProvider);
  }
}
