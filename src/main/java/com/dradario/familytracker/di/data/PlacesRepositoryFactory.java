/*
 * Supplies a GoogleApiRemoteDataSource: get() resolves a GoogleApiService and a PlacesClient, and
 * TrackerModule wraps them in a new RetrofitGoogleApiRemoteDataSource. The service is the type
 * ApiServiceFactory2 builds from Retrofit, and the client is the type providePlacesClient returns
 * after initialising the Places SDK. A null from the module becomes a NullPointerException in the
 * proxy.
 */
package com.dradario.familytracker.di.data;

import com.google.android.libraries.places.api.net.PlacesClient;
import com.dradario.familytracker.business.map.data.remote.api.GoogleApiService;
import com.dradario.familytracker.business.map.data.remote.datasource.GoogleApiRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * This class contains static factory methods to create instances of {@code GeocodingRemoteSource}.
 */
public final class PlacesRepositoryFactory implements Factory<GoogleApiRemoteDataSource> {
    private final Provider<GoogleApiService> apiServiceProvider;
    /**
     * The PlacesClient needs an initialised Places SDK; TrackerModule.providePlacesClient does
     * that initialisation before creating the client.
     */
    private final Provider<PlacesClient> placesClientProvider;

    public PlacesRepositoryFactory(Provider<GoogleApiService> apiServiceProvider,
                                   Provider<PlacesClient> placesClientProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.placesClientProvider = placesClientProvider;
    }

    public static GoogleApiRemoteDataSource proxyProvidePlacesRepository(GoogleApiService apiService,
                                                                     PlacesClient placesClient) {
        return Preconditions.checkNotNull(TrackerModule.instance.providePlacesRepository(apiService, placesClient),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static PlacesRepositoryFactory create(Provider<GoogleApiService> apiServiceProvider,
                                                 Provider<PlacesClient> placesClientProvider) {
        return new PlacesRepositoryFactory(apiServiceProvider, placesClientProvider);
    }

    @Override
    public GoogleApiRemoteDataSource get() {
        return proxyProvidePlacesRepository(apiServiceProvider.get(), placesClientProvider.get());
    }
}
