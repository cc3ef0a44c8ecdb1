/*
 * Dagger factory for GroupRepository: each get resolves a Context and a GroupApi and lets
 * DataModule.instance build a GroupRepositoryImpl with its own RandomColorProvider.
 */
package com.dradario.familytracker.di.data;

import android.content.Context;

import com.dradario.familytracker.data.network.api.GroupApi;
import com.dradario.familytracker.data.repository.GroupRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RemoteDataSourceFactory implements Factory<GroupRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<GroupApi> apiServiceProvider;

  public RemoteDataSourceFactory(
      Provider<Context> contextProvider, Provider<GroupApi> apiServiceProvider) {
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * The context comes before the API service, both here and in the module method; a null result
   * triggers NullPointerException with the message below.
   */
  public static GroupRepository provideRemoteGroups(Context context, GroupApi apiService) {
    return Preconditions.checkNotNull(
        DataModule.instance.provideRemoteGroupsDataSource(context, apiService),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RemoteDataSourceFactory create(
      Provider<Context> contextProvider, Provider<GroupApi> apiServiceProvider) {
    return new RemoteDataSourceFactory(contextProvider, apiServiceProvider);
  }

  @Override
  public GroupRepository get() {
    // Both providers are queried on every call, so this factory never reuses a repository between
    // injections.
    return provideRemoteGroups(contextProvider.get(), apiServiceProvider.get());
  }
}
