/*
 * Dagger factory for ProfileProgressRepository: get() reads a ProfilePreferencesDataSource, the
 * type ContextRepositoryFactory produces, and passes it to provideProfileLocal.
 * provideProfileLocal delegates to the shared data-source module and throws NullPointerException
 * on a null result.
 */
package com.dradario.familytracker.di.data;

import com.dradario.familytracker.business.profile.data.local.datasource.ProfilePreferencesDataSource;
import com.dradario.familytracker.photo.picker.ProfileProgressRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfileLocalFactory implements Factory<ProfileProgressRepository> {
  /**
   * Read on every get(), so the repository is rebuilt per call unless the provider or the module
   * reuses objects.
   */
  private final Provider<ProfilePreferencesDataSource> daoProvider;

  public ProfileLocalFactory(Provider<ProfilePreferencesDataSource> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public ProfileProgressRepository get() {
    return provideProfileLocal(daoProvider.get());
  }

  public static ProfileProgressRepository provideProfileLocal(ProfilePreferencesDataSource dao) {
    return Preconditions.checkNotNull(DataSourceModule.instance.provideProfileProgressRepository(dao), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProfileLocalFactory create(Provider<ProfilePreferencesDataSource> daoProvider) {
    return new ProfileLocalFactory(daoProvider);
  }
}
