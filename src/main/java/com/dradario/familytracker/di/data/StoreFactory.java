/*
 * Dagger factory for ProfileRemoteDataSource: get() reads a ProfileApiService and a Context from
 * its providers, in that order, and passes them to provideStore. provideStore delegates to the
 * shared data-source module and throws NullPointerException if it returns null. The result is the
 * remote input that ProfileRepositoryFactory pairs with a local profile source.
 */
package com.dradario.familytracker.di.data;

import android.content.Context;
import com.dradario.familytracker.profile.data.remote.api.ProfileApiService;
import com.dradario.familytracker.profile.data.remote.datasource.ProfileRemoteDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StoreFactory implements Factory<ProfileRemoteDataSource> {
  private final Provider<ProfileApiService> apiServiceProvider;

  private final Provider<Context> contextProvider;

  public StoreFactory(Provider<ProfileApiService> apiServiceProvider,
      Provider<Context> contextProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProfileRemoteDataSource get() {
    return provideStore(apiServiceProvider.get(), contextProvider.get());
  }

  /**
   * Callers that already hold both values can use this directly and still get the null check.
   */
  public static ProfileRemoteDataSource provideStore(ProfileApiService apiService, Context context) {
    return Preconditions.checkNotNull(DataSourceModule.instance.provideProfileRemoteDataSource(apiService, context), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StoreFactory create(Provider<ProfileApiService> apiServiceProvider,
      Provider<Context> contextProvider) {
    return new StoreFactory(apiServiceProvider, contextProvider);
  }
}
