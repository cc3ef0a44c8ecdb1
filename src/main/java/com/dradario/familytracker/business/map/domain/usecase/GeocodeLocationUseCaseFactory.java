/*
 * Dagger factory that creates GeocodeLocationUseCase objects, each wrapping a GeocodingRepository
 * taken from the stored provider.
 */
package com.dradario.familytracker.business.map.domain.usecase;

import com.dradario.familytracker.business.map.data.repository.GeocodingRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GeocodeLocationUseCaseFactory implements Factory<GeocodeLocationUseCase> {
    private final Provider<GeocodingRepository> addressRepositoryProvider;

    public GeocodeLocationUseCaseFactory(Provider<GeocodingRepository> addressRepositoryProvider) {
        this.addressRepositoryProvider = addressRepositoryProvider;
    }

    @Override
    public GeocodeLocationUseCase get() {
        // Calls the provider every time, so each get() returns a separate use case instance.
        return newInstance(this.addressRepositoryProvider.get());
    }

    public static GeocodeLocationUseCaseFactory newInstance(Provider<GeocodingRepository> addressRepositoryProvider) {
        return new GeocodeLocationUseCaseFactory(addressRepositoryProvider);
    }

    /**
     * Performs the same construction that get() uses, for callers that already hold the
     * repository. It is chosen over the provider overload by argument type.
     */
    public static GeocodeLocationUseCase newInstance(GeocodingRepository geocodingRepository) {
        return new GeocodeLocationUseCase(geocodingRepository);
    }
}
