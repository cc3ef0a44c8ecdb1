/*
 * Dagger factory for GroupLocationDataSource: get() reads a LocationHistoryDao from its provider
 * and passes it to provideProfile. provideProfile asks the shared DataModule for the local data
 * source and throws NullPointerException if it returns null. The result is the local half that
 * GroupProviderFactory combines with a remote source.
 */
package com.dradario.familytracker.di.data;

import com.dradario.familytracker.data.dao.LocationHistoryDao;
import com.dradario.familytracker.location.datasource.GroupLocationDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfileProviderFactory implements Factory<GroupLocationDataSource> {
  private final Provider<LocationHistoryDao> daoProvider;

  public ProfileProviderFactory(Provider<LocationHistoryDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public GroupLocationDataSource get() {
    return provideProfile(daoProvider.get());
  }

  public static GroupLocationDataSource provideProfile(LocationHistoryDao dao) {
    return Preconditions.checkNotNull(DataModule.instance.provideMapInfoLocalDataSource(dao), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProfileProviderFactory create(Provider<LocationHistoryDao> daoProvider) {
    return new ProfileProviderFactory(daoProvider);
  }
}
