/*
 * Dagger factory for ObserveLocationsUseCase objects, each wrapping a LocationHistoryRepository
 * taken from the stored provider.
 */
package com.dradario.familytracker.business.map.domain.usecase;

import com.dradario.familytracker.business.map.data.repository.LocationHistoryRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ObserveLocationsUseCaseFactory implements Factory<ObserveLocationsUseCase> {
    private final Provider<LocationHistoryRepository> locationHistoryRepositoryProvider;

    public ObserveLocationsUseCaseFactory(Provider<LocationHistoryRepository> locationHistoryRepositoryProvider) {
        this.locationHistoryRepositoryProvider = locationHistoryRepositoryProvider;
    }

    @Override
    public ObserveLocationsUseCase get() {
        // The provider is read on every get(), so each call returns a distinct use case.
        return newInstance(this.locationHistoryRepositoryProvider.get());
    }

    /**
     * Static entry that wraps a provider in a new factory, unlike the overload below, which takes
     * the repository itself.
     */
    public static ObserveLocationsUseCaseFactory newInstance(Provider<LocationHistoryRepository> locationHistoryRepositoryProvider) {
        return new ObserveLocationsUseCaseFactory(locationHistoryRepositoryProvider);
    }

    public static ObserveLocationsUseCase newInstance(LocationHistoryRepository locationHistoryRepository) {
        return new ObserveLocationsUseCase(locationHistoryRepository);
    }
}
