/*
 * Wraps a LocationDebugDao into a PendingItemsDataSource through provideDebugLocalSource on the
 * held DataSourceModule. The DAO is reached lazily through its Provider.
 */
package com.dradario.familytracker.di2;

import com.dradario.familytracker.data.dao.LocationDebugDao;
import com.dradario.familytracker.location.datasource.PendingItemsDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DataSourceModule_ProvideDebugLocalSourceFactory implements Factory<PendingItemsDataSource> {
  private final DataSourceModule module;

  private final Provider<LocationDebugDao> daoProvider;

  public DataSourceModule_ProvideDebugLocalSourceFactory(DataSourceModule module, Provider<LocationDebugDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public PendingItemsDataSource get() {
    // Resolves the DAO on each call and hands it straight to the module; nothing is kept between
    // calls.
    return provideDebugLocalSource(module, daoProvider.get());
  }

  public static DataSourceModule_ProvideDebugLocalSourceFactory create(DataSourceModule module, Provider<LocationDebugDao> daoProvider) {
    return new DataSourceModule_ProvideDebugLocalSourceFactory(module, daoProvider);
  }

  public static PendingItemsDataSource provideDebugLocalSource(DataSourceModule instance, LocationDebugDao dao) {
    // A null data source becomes a NullPointerException with the quoted message.
    return Preconditions.checkNotNull(instance.provideDebugLocalSource(dao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
