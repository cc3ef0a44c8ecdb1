/*
 * Builds a ProfileLocationDao from a TrackerDatabase through DataSourceModule.provideSessionDao.
 * get first pulls the database from its Provider, then passes module and database to the static
 * provideSessionDao. That method throws a NullPointerException rather than returning a null DAO.
 */
package com.dradario.familytracker.di2;

import com.dradario.familytracker.data.dao.ProfileLocationDao;
import com.dradario.familytracker.db.TrackerDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DataSourceModule_ProvideSessionDaoFactory implements Factory<ProfileLocationDao> {
  private final DataSourceModule module;

  private final Provider<TrackerDatabase> databaseProvider;

  public DataSourceModule_ProvideSessionDaoFactory(DataSourceModule module, Provider<TrackerDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ProfileLocationDao get() {
    // The database is asked of its provider on every get, so that provider's scoping decides
    // whether successive DAOs share one TrackerDatabase.
    return provideSessionDao(module, databaseProvider.get());
  }

  public static DataSourceModule_ProvideSessionDaoFactory create(DataSourceModule module, Provider<TrackerDatabase> databaseProvider) {
    return new DataSourceModule_ProvideSessionDaoFactory(module, databaseProvider);
  }

  public static ProfileLocationDao provideSessionDao(DataSourceModule instance, TrackerDatabase database) {
    return Preconditions.checkNotNull(instance.provideSessionDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
