/*
 * Dagger factory that builds a ProfileLocalRepository from a ProfileCacheDataSource by handing it
 * to the shared DataSourceModule instance. Nothing is cached here, so each get pulls a data source
 * from its provider and yields a new repository.
 */
package com.dradario.familytracker.di.data;

import com.dradario.familytracker.business.profile.data.local.datasource.ProfileCacheDataSource;
import com.dradario.familytracker.photo.picker.ProfileLocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AllowLocationStateFactory
    implements Factory<ProfileLocalRepository> {
  private final javax.inject.Provider<ProfileCacheDataSource> contextDataSourceProvider;

  public AllowLocationStateFactory(
      javax.inject.Provider<ProfileCacheDataSource> contextDataSourceProvider) {
    this.contextDataSourceProvider = contextDataSourceProvider;
  }

  /**
   * Throws NullPointerException with the given message if the module method returns null, so
   * callers always receive a non-null repository.
   */
  public static ProfileLocalRepository provideAllowLocationState(ProfileCacheDataSource dataSource) {
    return Preconditions.checkNotNull(
        DataSourceModule.instance.provideProfileLocalRepository(dataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AllowLocationStateFactory create(
      javax.inject.Provider<ProfileCacheDataSource> contextDataSourceProvider) {
    return new AllowLocationStateFactory(contextDataSourceProvider);
  }

  @Override
  public ProfileLocalRepository get() {
    return provideAllowLocationState(contextDataSourceProvider.get());
  }
}
