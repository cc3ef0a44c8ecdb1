/*
 * Creates GetPlaceUseCase for dependency injection, handing it the places repository taken from a
 * provider.
 */
package com.dradario.familytracker.groups.usecase;

import com.dradario.familytracker.business.groups.data.repository.PlacesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPlaceUseCaseFactory implements Factory<GetPlaceUseCase> {
    private final Provider<PlacesRepository> placesRepositoryProvider;

    public GetPlaceUseCaseFactory(Provider<PlacesRepository> placesRepositoryProvider) {
        this.placesRepositoryProvider = placesRepositoryProvider;
    }

    @Override
    public GetPlaceUseCase get() {
        // The provider is read on each get(), and a new use case is built every time.
        return newInstance(placesRepositoryProvider.get());
    }

    public static GetPlaceUseCase newInstance(PlacesRepository placesRepository) {
        return new GetPlaceUseCase(placesRepository);
    }

    /**
     * Injection code obtains the factory through this method, and each call wraps the given
     * provider in a new factory.
     */
    public static GetPlaceUseCaseFactory create(Provider<PlacesRepository> placesRepositoryProvider) {
        return new GetPlaceUseCaseFactory(placesRepositoryProvider);
    }
}
