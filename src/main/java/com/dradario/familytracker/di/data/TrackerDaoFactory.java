/*
 * Dagger factory for GroupsDao: get takes a TrackerDatabase from its provider, and
 * DataModule.instance returns that database's groups DAO.
 */
package com.dradario.familytracker.di.data;

import com.dradario.familytracker.group.data.local.dao.GroupsDao;
import com.dradario.familytracker.db.TrackerDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TrackerDaoFactory implements Factory<GroupsDao> {
  private final Provider<TrackerDatabase> databaseProvider;

  public TrackerDaoFactory(Provider<TrackerDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  /**
   * Delegates to provideGroupDao; a null DAO throws NullPointerException with the message below
   * before it reaches injection.
   */
  public static GroupsDao provideTrackerDao(TrackerDatabase database) {
    return Preconditions.checkNotNull(
        DataModule.instance.provideGroupDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TrackerDaoFactory create(Provider<TrackerDatabase> databaseProvider) {
    return new TrackerDaoFactory(databaseProvider);
  }

  @Override
  public GroupsDao get() {
    return provideTrackerDao(databaseProvider.get());
  }
}
