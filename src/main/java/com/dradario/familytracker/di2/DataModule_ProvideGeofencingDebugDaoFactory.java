/*
 * Obtains the GeofencingDebugDao from a TrackerDatabase through provideGeofencingDebugDao on the
 * held DataModule. The database comes through a Provider, so it is not touched until get() is
 * first called.
 */
package com.dradario.familytracker.di2;

import com.dradario.familytracker.data.dao.GeofencingDebugDao;
import com.dradario.familytracker.db.TrackerDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DataModule_ProvideGeofencingDebugDaoFactory implements Factory<GeofencingDebugDao> {
  private final DataModule module;

  private final Provider<TrackerDatabase> trackerDatabaseProvider;

  public DataModule_ProvideGeofencingDebugDaoFactory(DataModule module, Provider<TrackerDatabase> trackerDatabaseProvider) {
    this.module = module;
    this.trackerDatabaseProvider = trackerDatabaseProvider;
  }

  @Override
  public GeofencingDebugDao get() {
    // Resolves the database and asks the module for the DAO on each call; this factory caches no
    // DAO.
    return provideGeofencingDebugDao(module, trackerDatabaseProvider.get());
  }

  public static DataModule_ProvideGeofencingDebugDaoFactory create(DataModule module, Provider<TrackerDatabase> trackerDatabaseProvider) {
    return new DataModule_ProvideGeofencingDebugDaoFactory(module, trackerDatabaseProvider);
  }

  public static GeofencingDebugDao provideGeofencingDebugDao(DataModule instance, TrackerDatabase trackerDatabase) {
    // A null DAO is rejected with a NullPointerException and the quoted message.
    return Preconditions.checkNotNull(instance.provideGeofencingDebugDao(trackerDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
