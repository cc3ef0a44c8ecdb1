/*
 * Supplies a MapTypeLocalDataSource by passing the Context from its provider to
 * PlacesModule.provideMapTypeLocalDataSource; get() delegates to the static provide, which throws
 * a NullPointerException with the given message if the module returns null.
 */
package com.dradario.familytracker.places.di;

import android.content.Context;
import com.dradario.familytracker.location.datasource.MapTypeLocalDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for PlacesModule.provideMapTypeLocalDataSource.
 */
public final class MapTypeLocalDataSourceFactory implements Factory<MapTypeLocalDataSource> {
  private final Provider<Context> contextProvider;

  public MapTypeLocalDataSourceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MapTypeLocalDataSource get() {
    // The Context is read from the provider on each call, not once at construction.
    return provide(contextProvider.get());
  }

  public static MapTypeLocalDataSourceFactory create(Provider<Context> contextProvider) {
    return new MapTypeLocalDataSourceFactory(contextProvider);
  }

  public static MapTypeLocalDataSource provide(Context context) {
    return Preconditions.checkNotNull(PlacesModule.INSTANCE.provideMapTypeLocalDataSource(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
