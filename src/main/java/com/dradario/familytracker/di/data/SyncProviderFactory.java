/*
 * Dagger factory for ProfileLocalDataSource: get() reads a ProfileDao, the type DatabaseDaoFactory
 * produces, and passes it to provideProfileLocalDataSource. That method delegates to the shared
 * data-source module and throws NullPointerException on a null result. ProfileRepositoryFactory
 * takes this as its local source.
 */
package com.dradario.familytracker.di.data;

import com.dradario.familytracker.profile.dao.ProfileDao;
import com.dradario.familytracker.business.profile.data.local.datasource.ProfileLocalDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SyncProviderFactory implements Factory<ProfileLocalDataSource> {
  private final Provider<ProfileDao> profileDaoProvider;

  public SyncProviderFactory(Provider<ProfileDao> profileDaoProvider) {
    this.profileDaoProvider = profileDaoProvider;
  }

  @Override
  public ProfileLocalDataSource get() {
    // The DAO provider is queried on every call, so no data source is cached here.
    return provideProfileLocalDataSource(profileDaoProvider.get());
  }

  public static ProfileLocalDataSource provideProfileLocalDataSource(ProfileDao profileDao) {
    return Preconditions.checkNotNull(DataSourceModule.instance.provideProfileLocalDataSource(profileDao), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SyncProviderFactory create(Provider<ProfileDao> profileDaoProvider) {
    return new SyncProviderFactory(profileDaoProvider);
  }
}
