/*
 * Dagger factory for GroupLocationHistoryRepository, built from a remote
 * LocationHistoryRemoteDataSource and a local GroupLocationDataSource, the types that
 * ReminderProviderFactory and ProfileProviderFactory produce. get() reads both providers in that
 * order and passes the values to provideGroup, which delegates to the shared DataModule and throws
 * NullPointerException if it returns null.
 */
package com.dradario.familytracker.di.data;

import com.dradario.familytracker.location.datasource.GroupLocationDataSource;
import com.dradario.familytracker.business.map.data.remote.datasource.LocationHistoryRemoteDataSource;
import com.dradario.familytracker.business.map.data.repository.GroupLocationHistoryRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GroupProviderFactory implements Factory<GroupLocationHistoryRepository> {
  private final Provider<LocationHistoryRemoteDataSource> dataSourceProvider;

  private final Provider<GroupLocationDataSource> sourceProvider;

  public GroupProviderFactory(Provider<LocationHistoryRemoteDataSource> dataSourceProvider,
      Provider<GroupLocationDataSource> sourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public GroupLocationHistoryRepository get() {
    // Each call reads both providers anew, so the repository is built again per call unless the
    // providers or the module reuse objects.
    return provideGroup(dataSourceProvider.get(), sourceProvider.get());
  }

  public static GroupLocationHistoryRepository provideGroup(
      LocationHistoryRemoteDataSource dataSource, GroupLocationDataSource source) {
    return Preconditions.checkNotNull(DataModule.instance.provideMapInfoRepository(dataSource, source), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GroupProviderFactory create(Provider<LocationHistoryRemoteDataSource> dataSourceProvider,
      Provider<GroupLocationDataSource> sourceProvider) {
    return new GroupProviderFactory(dataSourceProvider, sourceProvider);
  }
}
