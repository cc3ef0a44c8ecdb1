/*
 * Supplies a MapTypeRepository built by PlacesModule.provideMapTypeRepository from a
 * MapTypeLocalDataSource; the source is fetched only when get() runs, so building this factory
 * does no work.
 */
package com.dradario.familytracker.places.di;

import com.dradario.familytracker.business.map.data.repository.MapTypeRepository;
import com.dradario.familytracker.location.datasource.MapTypeLocalDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for PlacesModule.provideMapTypeRepository.
 */
public final class MapTypeRepositoryFactory implements Factory<MapTypeRepository> {
  private final Provider<MapTypeLocalDataSource> mapTypeLocalDataSourceProvider;

  public MapTypeRepositoryFactory(Provider<MapTypeLocalDataSource> mapTypeLocalDataSourceProvider) {
    this.mapTypeLocalDataSourceProvider = mapTypeLocalDataSourceProvider;
  }

  @Override
  public MapTypeRepository get() {
    // Each call asks the provider again and calls the module again; no result is cached here.
    return provide(mapTypeLocalDataSourceProvider.get());
  }

  public static MapTypeRepositoryFactory create(Provider<MapTypeLocalDataSource> mapTypeLocalDataSourceProvider) {
    return new MapTypeRepositoryFactory(mapTypeLocalDataSourceProvider);
  }

  public static MapTypeRepository provide(MapTypeLocalDataSource mapTypeLocalDataSource) {
    // A caller that already has a MapTypeLocalDataSource can use this static method directly; a
    // null from the module becomes a NullPointerException.
    return Preconditions.checkNotNull(PlacesModule.INSTANCE.provideMapTypeRepository(mapTypeLocalDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
