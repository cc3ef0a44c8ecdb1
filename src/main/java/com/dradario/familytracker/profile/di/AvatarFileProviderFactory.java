/*
 * Dagger factory that builds AvatarFileProvider from an injected provider of the picker-package
 * avatar provider. get() resolves the dependency and passes it to newInstance, while create only
 * wraps the provider for later use.
 */
package com.dradario.familytracker.profile.di;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AvatarFileProviderFactory implements Factory<AvatarFileProvider> {
  private final Provider<com.dradario.familytracker.photo.picker.AvatarFileProvider> avatarProviderProvider;

  public AvatarFileProviderFactory(
      Provider<com.dradario.familytracker.photo.picker.AvatarFileProvider> avatarProviderProvider) {
    this.avatarProviderProvider = avatarProviderProvider;
  }

  @Override
  public AvatarFileProvider get() {
    // The dependency is pulled from the provider at each get() call, so every call yields a new
    // wrapper instance.
    return newInstance(avatarProviderProvider.get());
  }

  public static AvatarFileProvider newInstance(
      com.dradario.familytracker.photo.picker.AvatarFileProvider avatarProvider) {
    return new AvatarFileProvider(avatarProvider);
  }

  public static AvatarFileProviderFactory create(
      Provider<com.dradario.familytracker.photo.picker.AvatarFileProvider> avatarProviderProvider) {
    return new AvatarFileProviderFactory(avatarProviderProvider);
  }
}
