/*
 * Dagger factory that assembles a GroupsRepository from four dependencies: the remote group
 * repository, the local groups and places data sources, and the user properties. The constructor
 * and create only store the providers. get resolves each provider in turn and passes the values to
 * DataModule.instance, which returns a new repository after a null check.
 */
package com.dradario.familytracker.di.data;

import com.dradario.familytracker.business.groups.data.local.datasource.GroupsLocalDataSource;
import com.dradario.familytracker.business.groups.data.local.datasource.PlacesLocalDataSource;
import com.dradario.familytracker.data.repository.GroupRepository;
import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.common.business.data.UserProperties;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GroupsRepositoryFactory implements Factory<GroupsRepository> {
  /**
   * Resolved first in get; the other three providers follow in field order.
   */
  private final Provider<GroupRepository> remoteSourceProvider;

  private final Provider<GroupsLocalDataSource> localGroupsProvider;

  private final Provider<PlacesLocalDataSource> localPlacesProvider;

  private final Provider<UserProperties> userPropertiesProvider;

  public GroupsRepositoryFactory(
      Provider<GroupRepository> remoteSourceProvider,
      Provider<GroupsLocalDataSource> localGroupsProvider,
      Provider<PlacesLocalDataSource> localPlacesProvider,
      Provider<UserProperties> userPropertiesProvider) {
    this.remoteSourceProvider = remoteSourceProvider;
    this.localGroupsProvider = localGroupsProvider;
    this.localPlacesProvider = localPlacesProvider;
    this.userPropertiesProvider = userPropertiesProvider;
  }

  /**
   * The parameters keep Provider-style names but hold resolved values; a null module result raises
   * NullPointerException with the message below.
   */
  public static GroupsRepository provideGroupsRepositoryImpl(
      GroupRepository remoteSourceProvider,
      GroupsLocalDataSource localGroupsProvider,
      PlacesLocalDataSource localPlacesProvider,
      UserProperties userPropertiesProvider) {
    return Preconditions.checkNotNull(
        DataModule.instance.provideGroupsRepository(
            remoteSourceProvider, localGroupsProvider, localPlacesProvider, userPropertiesProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GroupsRepositoryFactory create(
      Provider<GroupRepository> remoteSourceProvider,
      Provider<GroupsLocalDataSource> localGroupsProvider,
      Provider<PlacesLocalDataSource> localPlacesProvider,
      Provider<UserProperties> userPropertiesProvider) {
    return new GroupsRepositoryFactory(
        remoteSourceProvider, localGroupsProvider, localPlacesProvider, userPropertiesProvider);
  }

  @Override
  public GroupsRepository get() {
    // Each provider is asked again on every get, so unscoped dependencies are rebuilt for each
    // repository created here.
    return provideGroupsRepositoryImpl(
        remoteSourceProvider.get(),
        localGroupsProvider.get(),
        localPlacesProvider.get(),
        userPropertiesProvider.get());
  }
}
