/*
 * Dagger factory for the GroupApi Retrofit service: each get reads a Retrofit from its provider
 * and asks DataModule.instance to create the service from it.
 */
package com.dradario.familytracker.di.data;

import com.dradario.familytracker.data.network.api.GroupApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiServiceFactory implements Factory<GroupApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * A null from the module becomes a NullPointerException carrying the message below, never a null
   * binding.
   */
  public static GroupApi provideApiService(Retrofit retrofit) {
    return Preconditions.checkNotNull(
        DataModule.instance.provideGroupsApiService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiServiceFactory(retrofitProvider);
  }

  @Override
  public GroupApi get() {
    return provideApiService(retrofitProvider.get());
  }
}
