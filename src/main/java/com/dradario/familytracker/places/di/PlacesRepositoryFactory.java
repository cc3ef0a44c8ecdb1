/*
 * Supplies a PlacesRepository from two inputs: get() takes a PlacesLocalDataSource and a
 * PlaceRepository from their providers, in that order, and passes both to
 * PlacesModule.providePlacesRepository through the static provide, which rejects null.
 */
package com.dradario.familytracker.places.di;

import com.dradario.familytracker.business.groups.data.local.datasource.PlacesLocalDataSource;
import com.dradario.familytracker.business.groups.data.repository.PlacesRepository;
import com.dradario.familytracker.data.repository.PlaceRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for PlacesModule.providePlacesRepository.
 */
public final class PlacesRepositoryFactory implements Factory<PlacesRepository> {
  private final Provider<PlacesLocalDataSource> localDataSourceProvider;
  /**
   * Holds the PlaceRepository provider; its value becomes the second module argument.
   */
  private final Provider<PlaceRepository> remoteDataSourceProvider;

  public PlacesRepositoryFactory(Provider<PlacesLocalDataSource> localDataSourceProvider, Provider<PlaceRepository> remoteDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public PlacesRepository get() {
    // The local source is fetched before the remote one; if fetching the first throws, the second
    // provider is never called.
    return provide(localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  public static PlacesRepositoryFactory create(Provider<PlacesLocalDataSource> localDataSourceProvider, Provider<PlaceRepository> remoteDataSourceProvider) {
    return new PlacesRepositoryFactory(localDataSourceProvider, remoteDataSourceProvider);
  }

  public static PlacesRepository provide(PlacesLocalDataSource localDataSource, PlaceRepository remoteDataSource) {
    // A null result throws a NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(PlacesModule.INSTANCE.providePlacesRepository(localDataSource, remoteDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
