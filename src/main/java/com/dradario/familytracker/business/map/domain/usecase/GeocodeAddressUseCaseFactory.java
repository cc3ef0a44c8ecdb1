/*
 * Dagger factory that builds GeocodeAddressUseCase objects around a GeocodingRepository taken from
 * a provider.
 */
package com.dradario.familytracker.business.map.domain.usecase;

import com.dradario.familytracker.business.map.data.repository.GeocodingRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GeocodeAddressUseCaseFactory implements Factory<GeocodeAddressUseCase> {
    /**
     * Although named for addresses, this field is typed as a provider of the geocoding repository,
     * matching the use case's field.
     */
    private final Provider<GeocodingRepository> addressRepositoryProvider;

    public GeocodeAddressUseCaseFactory(Provider<GeocodingRepository> addressRepositoryProvider) {
        this.addressRepositoryProvider = addressRepositoryProvider;
    }

    @Override
    public GeocodeAddressUseCase get() {
        // Returns a new use case on every call, wrapping whatever repository provider.get() gives
        // at that moment.
        return newInstance(this.addressRepositoryProvider.get());
    }

    public static GeocodeAddressUseCaseFactory newInstance(Provider<GeocodingRepository> addressRepositoryProvider) {
        return new GeocodeAddressUseCaseFactory(addressRepositoryProvider);
    }

    public static GeocodeAddressUseCase newInstance(GeocodingRepository geocodingRepository) {
        return new GeocodeAddressUseCase(geocodingRepository);
    }
}
