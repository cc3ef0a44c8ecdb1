/*
 * Produces the LocationApiService for the graph. get() takes a Retrofit from its provider and
 * passes it, with the stored DataSourceModule, to provideApi, which has Retrofit implement the
 * interface. The static helper then rejects a null result.
 */
package com.dradario.familytracker.di2;

import com.dradario.familytracker.business.map.data.remote.api.LocationApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitApiFactory implements Factory<LocationApiService> {
    private final DataSourceModule module;
    private final Provider<Retrofit> retrofitProvider;

    public RetrofitApiFactory(DataSourceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public LocationApiService get() {
        // Retrofit is fetched on every get(), so the service is built from whatever instance the
        // provider currently supplies.
        return provideApi(module, retrofitProvider.get());
    }

    public static LocationApiService provideApi(DataSourceModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNull(instance.provideApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");

    }

    public static RetrofitApiFactory create(DataSourceModule module, Provider<Retrofit> retrofitProvider) {
        return new RetrofitApiFactory(module, retrofitProvider);
    }
}
