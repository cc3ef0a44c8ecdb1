/*
 * Supplies the GoogleApiService Retrofit interface: get() takes a Retrofit from the stored
 * provider and has TrackerModule create the service from it, failing with NullPointerException if
 * the module returns null.
 */
package com.dradario.familytracker.di.data;

import com.dradario.familytracker.business.map.data.remote.api.GoogleApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * This class contains static factory methods to create instances of {@code GeocodingApi}.
 */
public final class ApiServiceFactory2 implements Factory<GoogleApiService> {
    private final Provider<Retrofit> provider;

    public ApiServiceFactory2(Provider<Retrofit> provider) {
        this.provider = provider;
    }

    public static GoogleApiService proxyProvideApiService(Retrofit retrofit) {
        return Preconditions.checkNotNull(TrackerModule.instance.provideApiService(retrofit),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static creator that only wraps the provider; nothing is resolved until get() runs.
     */
    public static ApiServiceFactory2 create(Provider<Retrofit> provider) {
        return new ApiServiceFactory2(provider);
    }

    @Override
    public GoogleApiService get() {
        return proxyProvideApiService(provider.get());
    }
}
