/*
 * Dagger factory that produces a MapTypeRepository: each get fetches a MapTypeLocalDataSource and
 * passes it to DataSourceModule.instance, which wraps it in a new repository.
 */
package com.dradario.familytracker.di.data;

import com.dradario.familytracker.location.datasource.MapTypeLocalDataSource;
import com.dradario.familytracker.business.map.data.repository.MapTypeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MapInfoRepositoryFactory
    implements Factory<MapTypeRepository> {
  private final Provider<MapTypeLocalDataSource> mapTypeLocalDataSourceProvider;

  public MapInfoRepositoryFactory(Provider<MapTypeLocalDataSource> mapTypeLocalDataSourceProvider) {
    this.mapTypeLocalDataSourceProvider = mapTypeLocalDataSourceProvider;
  }

  /**
   * Delegates to provideMapInfoRepositoryImpl, whose name differs from this one; a null return
   * becomes NullPointerException with the message below.
   */
  public static MapTypeRepository provideMapInfoRepository(
      MapTypeLocalDataSource mapTypeLocalDataSource) {
    return Preconditions.checkNotNull(
        DataSourceModule.instance.provideMapInfoRepositoryImpl(mapTypeLocalDataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MapTypeRepository get() {
    return provideMapInfoRepository(mapTypeLocalDataSourceProvider.get());
  }
}
