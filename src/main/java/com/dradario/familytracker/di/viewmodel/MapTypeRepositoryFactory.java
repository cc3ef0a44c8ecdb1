/*
 * Builds MapTypeRepository for Dagger by passing a MapTypeLocalDataSource to
 * MapModule.provideMapTypeRepository. The full chain runs from a Context, through
 * MapTypeLocalDataSourceFactory, to this factory and then the repository.
 */
package com.dradario.familytracker.di.viewmodel;

import com.dradario.familytracker.business.map.data.repository.MapTypeRepository;
import com.dradario.familytracker.location.datasource.MapTypeLocalDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory: the map type repository, through MapModule.provideMapTypeRepository.
 */
public final class MapTypeRepositoryFactory implements Factory<MapTypeRepository> {
  private final Provider<MapTypeLocalDataSource> mapTypeLocalDataSourceProvider;

  public MapTypeRepositoryFactory(Provider<MapTypeLocalDataSource> mapTypeLocalDataSourceProvider) {
    this.mapTypeLocalDataSourceProvider = mapTypeLocalDataSourceProvider;
  }

  @Override
  public MapTypeRepository get() {
    // Each get first resolves the local data source, which in turn may resolve its Context, then
    // asks the module for a repository.
    return proxy(mapTypeLocalDataSourceProvider.get());
  }

  public static MapTypeRepositoryFactory create(Provider<MapTypeLocalDataSource> mapTypeLocalDataSourceProvider) {
    return new MapTypeRepositoryFactory(mapTypeLocalDataSourceProvider);
  }

  public static MapTypeRepository proxy(MapTypeLocalDataSource mapTypeLocalDataSource) {
    // The module method must not return null, or Preconditions.checkNotNull throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(MapModule.INSTANCE.provideMapTypeRepository(mapTypeLocalDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
