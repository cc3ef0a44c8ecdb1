/*
 * Dagger factory that wraps a GroupsDao from its provider in a GroupsLocalDataSource via
 * DataModule.instance, creating a new data source on each get.
 */
package com.dradario.familytracker.di.data;

import com.dradario.familytracker.group.data.local.dao.GroupsDao;
import com.dradario.familytracker.business.groups.data.local.datasource.GroupsLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocalGroupsDataSourceFactory implements Factory<GroupsLocalDataSource> {
  private final Provider<GroupsDao> daoProvider;

  public LocalGroupsDataSourceFactory(Provider<GroupsDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  /**
   * The DAO passes straight through; only a null result from the module is checked, and that
   * raises NullPointerException with the message.
   */
  public static GroupsLocalDataSource provideLocalGroupsDataSource(GroupsDao dao) {
    return Preconditions.checkNotNull(
        DataModule.instance.provideLocalGroupsDataSource(dao),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocalGroupsDataSourceFactory create(Provider<GroupsDao> daoProvider) {
    return new LocalGroupsDataSourceFactory(daoProvider);
  }

  @Override
  public GroupsLocalDataSource get() {
    return provideLocalGroupsDataSource(daoProvider.get());
  }
}
