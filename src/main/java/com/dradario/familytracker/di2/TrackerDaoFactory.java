/*
 * Supplies the LocationDebugDao. get() takes a TrackerDatabase from its provider and passes it,
 * with the stored DataSourceModule, to provideLocationDao, which asks the database for its debug
 * DAO. The static helper throws if that DAO is null.
 */
package com.dradario.familytracker.di2;

import com.dradario.familytracker.data.dao.LocationDebugDao;
import com.dradario.familytracker.db.TrackerDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackerDaoFactory implements Factory<LocationDebugDao> {
  private final DataSourceModule module;
  private final Provider<TrackerDatabase> databaseProvider;

  public TrackerDaoFactory(DataSourceModule module, Provider<TrackerDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LocationDebugDao get() {
    // The database is requested on each call; whether the same DAO comes back depends on the
    // provider and the database.
    return provideLocationDao(module, databaseProvider.get());
  }

  public static LocationDebugDao provideLocationDao(DataSourceModule instance, TrackerDatabase database) {
    return Preconditions.checkNotNull(instance.provideLocationDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TrackerDaoFactory create(DataSourceModule module, Provider<TrackerDatabase> databaseProvider) {
    return new TrackerDaoFactory(module, databaseProvider);
  }
}
