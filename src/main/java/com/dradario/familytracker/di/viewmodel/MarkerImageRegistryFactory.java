/*
 * Supplies Dagger with a MarkerImageRegistry. get() resolves the Context Provider, and proxy
 * passes that Context to MapModule.INSTANCE.provideMarkerImageProviderManager, rejecting a null
 * result.
 */
package com.dradario.familytracker.di.viewmodel;

import android.content.Context;
import com.dradario.familytracker.marker.image.MarkerImageRegistry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory: the marker image registry, through MapModule.provideMarkerImageProviderManager.
 */
public final class MarkerImageRegistryFactory implements Factory<MarkerImageRegistry> {
  private final Provider<Context> contextProvider;

  public MarkerImageRegistryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MarkerImageRegistry get() {
    // Resolves the Context and calls the module method anew on every call; this factory caches no
    // registry.
    return proxy(contextProvider.get());
  }

  public static MarkerImageRegistryFactory create(Provider<Context> contextProvider) {
    return new MarkerImageRegistryFactory(contextProvider);
  }

  public static MarkerImageRegistry proxy(Context context) {
    // If the module method returns null, a NullPointerException with the quoted message is thrown
    // instead of null being injected.
    return Preconditions.checkNotNull(MapModule.INSTANCE.provideMarkerImageProviderManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
