/*
 * Dagger factory for LocationHistoryDao: get reads a TrackerDatabase from its provider, and
 * DataModule.instance returns that database's location history DAO.
 */
package com.dradario.familytracker.di.data;

import com.dradario.familytracker.data.dao.LocationHistoryDao;
import com.dradario.familytracker.db.TrackerDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlaceDaoFactory implements Factory<LocationHistoryDao> {
  private final Provider<TrackerDatabase> databaseProvider;

  public PlaceDaoFactory(Provider<TrackerDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  /**
   * Calls provideMapDao; if the database returns null, checkNotNull throws NullPointerException
   * with the message below instead of injecting null.
   */
  public static LocationHistoryDao providePlaceDao(TrackerDatabase database) {
    return Preconditions.checkNotNull(
        DataModule.instance.provideMapDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PlaceDaoFactory create(Provider<TrackerDatabase> databaseProvider) {
    return new PlaceDaoFactory(databaseProvider);
  }

  @Override
  public LocationHistoryDao get() {
    return providePlaceDao(databaseProvider.get());
  }
}
