/*
 * Dagger factory for ProfileDao: get() pulls a TrackerDatabase from its provider and hands it to
 * provideDao. provideDao asks the shared data-source module for the DAO and throws
 * NullPointerException on a null result. SyncProviderFactory consumes the ProfileDao type produced
 * here.
 */
package com.dradario.familytracker.di.data;

import com.dradario.familytracker.profile.dao.ProfileDao;
import com.dradario.familytracker.db.TrackerDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseDaoFactory implements Factory<ProfileDao> {
  private final Provider<TrackerDatabase> databaseProvider;

  public DatabaseDaoFactory(Provider<TrackerDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ProfileDao get() {
    return provideDao(databaseProvider.get());
  }

  public static ProfileDao provideDao(TrackerDatabase database) {
    return Preconditions.checkNotNull(DataSourceModule.instance.provideLocationStateDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DatabaseDaoFactory create(Provider<TrackerDatabase> databaseProvider) {
    return new DatabaseDaoFactory(databaseProvider);
  }
}
