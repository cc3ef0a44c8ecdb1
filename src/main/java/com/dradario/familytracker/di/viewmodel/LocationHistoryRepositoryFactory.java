/*
 * Builds LocationHistoryRepository for Dagger by wrapping a LocationDebugLocalDataSource taken
 * from its provider. The repository is constructed directly, without a module method.
 */
package com.dradario.familytracker.di.viewmodel;

import com.dradario.familytracker.business.map.data.local.datasource.LocationDebugLocalDataSource;
import com.dradario.familytracker.business.map.data.repository.LocationHistoryRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory: the debug log of uploaded locations over its local data source.
 */
public final class LocationHistoryRepositoryFactory implements Factory<LocationHistoryRepository> {
  /**
   * The data source is fetched lazily, only when get runs.
   */
  private final Provider<LocationDebugLocalDataSource> localProvider;

  public LocationHistoryRepositoryFactory(Provider<LocationDebugLocalDataSource> localProvider) {
    this.localProvider = localProvider;
  }

  @Override
  public LocationHistoryRepository get() {
    // Each get fetches the data source again and returns a new repository around it.
    return proxy(localProvider.get());
  }

  public static LocationHistoryRepositoryFactory create(Provider<LocationDebugLocalDataSource> localProvider) {
    return new LocationHistoryRepositoryFactory(localProvider);
  }

  public static LocationHistoryRepository proxy(LocationDebugLocalDataSource local) {
    // Declared as LocationHistoryRepository, so callers depend on that type alone and never see
    // how it was built.
    return Preconditions.checkNotNull(new LocationHistoryRepository(local), "Cannot return null from a non-@Nullable @Provides method");
  }
}
