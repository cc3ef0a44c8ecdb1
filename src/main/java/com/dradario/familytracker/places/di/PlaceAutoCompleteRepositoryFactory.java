/*
 * Supplies a PlaceAutoCompleteRepository: get() pulls a GoogleApiRemoteDataSource from the stored
 * provider and passes it to PlacesModule.providePlaceAutoCompleteRepository via the static
 * provide.
 */
package com.dradario.familytracker.places.di;

import com.dradario.familytracker.business.map.data.remote.datasource.GoogleApiRemoteDataSource;
import com.dradario.familytracker.business.map.data.repository.PlaceAutoCompleteRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for PlacesModule.providePlaceAutoCompleteRepository.
 */
public final class PlaceAutoCompleteRepositoryFactory implements Factory<PlaceAutoCompleteRepository> {
  private final Provider<GoogleApiRemoteDataSource> remoteDataSourceProvider;

  public PlaceAutoCompleteRepositoryFactory(Provider<GoogleApiRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public PlaceAutoCompleteRepository get() {
    // Nothing is fetched before this call; each call fetches the data source and builds through
    // the module anew.
    return provide(remoteDataSourceProvider.get());
  }

  public static PlaceAutoCompleteRepositoryFactory create(Provider<GoogleApiRemoteDataSource> remoteDataSourceProvider) {
    return new PlaceAutoCompleteRepositoryFactory(remoteDataSourceProvider);
  }

  public static PlaceAutoCompleteRepository provide(GoogleApiRemoteDataSource remoteDataSource) {
    // checkNotNull returns the module's value unchanged, or throws a NullPointerException carrying
    // this message when it is null, so no caller receives null from here.
    return Preconditions.checkNotNull(PlacesModule.INSTANCE.providePlaceAutoCompleteRepository(remoteDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
