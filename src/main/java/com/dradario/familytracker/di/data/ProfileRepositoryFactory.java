/*
 * Dagger factory for ProfileRepository, combining a local ProfileLocalDataSource and a remote
 * ProfileRemoteDataSource, the types that SyncProviderFactory and StoreFactory produce. get()
 * reads the local provider first, then the remote one, and passes both to
 * provideProfileRepository. That method delegates to the shared data-source module and throws
 * NullPointerException on a null result. The repository built here is one of the inputs that
 * PurchaseModule.createPurchaseUseCase requires.
 */
package com.dradario.familytracker.di.data;

import com.dradario.familytracker.business.profile.data.local.datasource.ProfileLocalDataSource;
import com.dradario.familytracker.profile.data.remote.datasource.ProfileRemoteDataSource;
import com.dradario.familytracker.photo.picker.ProfileRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfileRepositoryFactory implements Factory<ProfileRepository> {
  private final Provider<ProfileLocalDataSource> localDataSourceProvider;

  private final Provider<ProfileRemoteDataSource> remoteDataSourceProvider;

  public ProfileRepositoryFactory(Provider<ProfileLocalDataSource> localDataSourceProvider,
      Provider<ProfileRemoteDataSource> remoteDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public ProfileRepository get() {
    return provideProfileRepository(localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  /**
   * The static form lets callers that already hold both sources get a null-checked repository
   * without going through providers.
   */
  public static ProfileRepository provideProfileRepository(ProfileLocalDataSource localDataSource,
      ProfileRemoteDataSource remoteDataSource) {
    return Preconditions.checkNotNull(DataSourceModule.instance.provideProfileRepository(localDataSource, remoteDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProfileRepositoryFactory create(Provider<ProfileLocalDataSource> localDataSourceProvider,
      Provider<ProfileRemoteDataSource> remoteDataSourceProvider) {
    return new ProfileRepositoryFactory(localDataSourceProvider, remoteDataSourceProvider);
  }
}
