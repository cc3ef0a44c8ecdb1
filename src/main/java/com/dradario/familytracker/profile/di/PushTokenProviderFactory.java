/*
 * Dagger factory for PushTokenProvider: get() resolves a PushNotificationsManager from its
 * provider and passes it to newInstance, while create wraps that provider for later use.
 */
package com.dradario.familytracker.profile.di;

import com.dradario.familytracker.photo.picker.PushNotificationsManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PushTokenProviderFactory implements Factory<PushTokenProvider> {
  private final Provider<PushNotificationsManager> pushNotificationsManagerProvider;

  public PushTokenProviderFactory(
      Provider<PushNotificationsManager> pushNotificationsManagerProvider) {
    this.pushNotificationsManagerProvider = pushNotificationsManagerProvider;
  }

  @Override
  public PushTokenProvider get() {
    // The manager is resolved on every call, and a new PushTokenProvider is constructed each time.
    return newInstance(pushNotificationsManagerProvider.get());
  }

  public static PushTokenProvider newInstance(PushNotificationsManager pushNotificationsManager) {
    return new PushTokenProvider(pushNotificationsManager);
  }

  public static PushTokenProviderFactory create(
      Provider<PushNotificationsManager> pushNotificationsManagerProvider) {
    return new PushTokenProviderFactory(pushNotificationsManagerProvider);
  }
}
