/*
 * Dagger factory for the CacheCleaner binding. get resolves the database, the map type repository
 * and the profile local repository, then DataSourceModule.instance builds the cleaner from them.
 * Nothing is cached, so every get yields a new cleaner with freshly resolved dependencies.
 */
package com.dradario.familytracker.di.data;

import com.dradario.familytracker.business.map.data.repository.MapTypeRepository;
import com.dradario.familytracker.photo.picker.CacheCleaner;
import com.dradario.familytracker.photo.picker.ProfileLocalRepository;
import com.dradario.familytracker.db.TrackerDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocationStateRepositoryFactory implements Factory<CacheCleaner> {
  private final Provider<TrackerDatabase> databaseProvider;

  private final Provider<MapTypeRepository> mapInfoRepositoryProvider;

  /**
   * Yields the ProfileLocalRepository, which the cleaner receives as its last argument.
   */
  private final Provider<ProfileLocalRepository> allowAccessLocationStateRepositoryProvider;

  public LocationStateRepositoryFactory(
      Provider<TrackerDatabase> databaseProvider,
      Provider<MapTypeRepository> mapInfoRepositoryProvider,
      Provider<ProfileLocalRepository> allowAccessLocationStateRepositoryProvider) {
    this.databaseProvider = databaseProvider;
    this.mapInfoRepositoryProvider = mapInfoRepositoryProvider;
    this.allowAccessLocationStateRepositoryProvider = allowAccessLocationStateRepositoryProvider;
  }

  /**
   * Passes the arguments to provideCacheCleaner in the same order; a null result throws
   * NullPointerException with the message below.
   */
  public static CacheCleaner provideLocationTracker(
      TrackerDatabase database,
      MapTypeRepository mapInfoRepository,
      ProfileLocalRepository allowAccessLocationStateRepository) {
    return Preconditions.checkNotNull(
        DataSourceModule.instance.provideCacheCleaner(database, mapInfoRepository, allowAccessLocationStateRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CacheCleaner get() {
    // Providers are resolved in field order: database, then map type repository, then profile
    // local repository.
    return provideLocationTracker(
        databaseProvider.get(),
        mapInfoRepositoryProvider.get(),
        allowAccessLocationStateRepositoryProvider.get());
  }
}
