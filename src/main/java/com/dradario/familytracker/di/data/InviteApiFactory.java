/*
 * Dagger factory for InviteApiService: get() takes the Retrofit instance from its provider and
 * passes it to provideInviteApi. provideInviteApi calls ApiServiceModule.createInviteApiService to
 * generate the Retrofit implementation and throws NullPointerException if none comes back.
 * InviteRepositoryFactory takes this service as its input.
 */
package com.dradario.familytracker.di.data;

import com.dradario.familytracker.invite.data.remote.api.InviteApiService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class InviteApiFactory implements Factory<InviteApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public InviteApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InviteApiService get() {
    return provideInviteApi(retrofitProvider.get());
  }

  public static InviteApiService provideInviteApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(ApiServiceModule.INSTANCE.createInviteApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InviteApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new InviteApiFactory(retrofitProvider);
  }
}
