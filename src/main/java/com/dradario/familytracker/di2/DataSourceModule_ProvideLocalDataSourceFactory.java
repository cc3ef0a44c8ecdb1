/*
 * Turns a ProfileLocationDao into a LocationDataSource through provideLocalDataSource on the held
 * DataSourceModule. It has the same shape as the debug source factory beside it, but it takes a
 * different DAO type and yields a different type.
 */
package com.dradario.familytracker.di2;

import com.dradario.familytracker.data.dao.ProfileLocationDao;
import com.dradario.familytracker.location.datasource.LocationDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DataSourceModule_ProvideLocalDataSourceFactory implements Factory<LocationDataSource> {
  private final DataSourceModule module;

  private final Provider<ProfileLocationDao> daoProvider;

  public DataSourceModule_ProvideLocalDataSourceFactory(DataSourceModule module, Provider<ProfileLocationDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public LocationDataSource get() {
    // Resolves the DAO and calls the module method anew on every get(); no data source is cached
    // here.
    return provideLocalDataSource(module, daoProvider.get());
  }

  public static DataSourceModule_ProvideLocalDataSourceFactory create(DataSourceModule module, Provider<ProfileLocationDao> daoProvider) {
    return new DataSourceModule_ProvideLocalDataSourceFactory(module, daoProvider);
  }

  public static LocationDataSource provideLocalDataSource(DataSourceModule instance, ProfileLocationDao dao) {
    // A null data source from the module is rejected with a NullPointerException carrying the
    // quoted message.
    return Preconditions.checkNotNull(instance.provideLocalDataSource(dao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
