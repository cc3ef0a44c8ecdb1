/*
 * Dagger factory that yields the Places SDK PlacesClient, built from two inputs: a String key and
 * an Android Context.
 */
package com.dradario.familytracker.di.data;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory that supplies PlacesClient through TrackerModule.instance, reading the key and context
 * from their providers each time.
 */
public final class PlacesClientFactory implements Factory<PlacesClient> {
  /**
   * The component's String binding is used as the key, and this factory passes it on unchanged.
   */
  private final Provider<String> keyProvider;

  private final Provider<Context> contextProvider;

  public PlacesClientFactory(Provider<String> keyProvider, Provider<Context> contextProvider) {
    this.keyProvider = keyProvider;
    this.contextProvider = contextProvider;
  }

  public static PlacesClientFactory create(
      Provider<String> keyProvider, Provider<Context> contextProvider) {
    return new PlacesClientFactory(keyProvider, contextProvider);
  }

  /**
   * The key comes first and the context second, matching TrackerModule's providePlacesClient; a
   * null client raises NullPointerException with the message below.
   */
  public static PlacesClient providePlacesClient(String key, Context context) {
    return Preconditions.checkNotNull(
        TrackerModule.instance.providePlacesClient(key, context),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PlacesClient get() {
    return providePlacesClient(keyProvider.get(), contextProvider.get());
  }
}
