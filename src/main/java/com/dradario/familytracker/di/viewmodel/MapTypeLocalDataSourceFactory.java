/*
 * Builds MapTypeLocalDataSource for Dagger by passing a Context from its provider to
 * MapModule.provideMapTypeLocalDataSource. MapTypeRepositoryFactory consumes this type.
 */
package com.dradario.familytracker.di.viewmodel;

import android.content.Context;
import com.dradario.familytracker.location.datasource.MapTypeLocalDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory: the stored map type, through MapModule.provideMapTypeLocalDataSource.
 */
public final class MapTypeLocalDataSourceFactory implements Factory<MapTypeLocalDataSource> {
  private final Provider<Context> contextProvider;

  public MapTypeLocalDataSourceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MapTypeLocalDataSource get() {
    // The Context comes from whatever the graph binds to Context, and is fetched again on each
    // call.
    return proxy(contextProvider.get());
  }

  public static MapTypeLocalDataSourceFactory create(Provider<Context> contextProvider) {
    return new MapTypeLocalDataSourceFactory(contextProvider);
  }

  public static MapTypeLocalDataSource proxy(Context context) {
    // A null from the module method throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(MapModule.INSTANCE.provideMapTypeLocalDataSource(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
