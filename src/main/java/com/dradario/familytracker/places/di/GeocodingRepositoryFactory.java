/*
 * Supplies a GeocodingRepository on request: get() takes a GoogleApiRemoteDataSource from the
 * stored provider and hands it to PlacesModule.provideGeocodingRepository through the static
 * provide, which rejects a null result.
 */
package com.dradario.familytracker.places.di;

import com.dradario.familytracker.business.map.data.remote.datasource.GoogleApiRemoteDataSource;
import com.dradario.familytracker.business.map.data.repository.GeocodingRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for PlacesModule.provideGeocodingRepository.
 */
public final class GeocodingRepositoryFactory implements Factory<GeocodingRepository> {
  private final Provider<GoogleApiRemoteDataSource> remoteDataSourceProvider;

  public GeocodingRepositoryFactory(Provider<GoogleApiRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public GeocodingRepository get() {
    // The data source is fetched anew on every call and nothing is kept, so whether repeated calls
    // share an instance depends on the provider and the module.
    return provide(remoteDataSourceProvider.get());
  }

  public static GeocodingRepositoryFactory create(Provider<GoogleApiRemoteDataSource> remoteDataSourceProvider) {
    return new GeocodingRepositoryFactory(remoteDataSourceProvider);
  }

  public static GeocodingRepository provide(GoogleApiRemoteDataSource remoteDataSource) {
    return Preconditions.checkNotNull(PlacesModule.INSTANCE.provideGeocodingRepository(remoteDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
