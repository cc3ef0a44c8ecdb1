/*
 * Builds GetPlacesCountUseCase for dependency injection. That use case resolves the active group
 * id and counts the cached places for that group.
 */
package com.dradario.familytracker.groups.usecase;

import com.dradario.familytracker.business.groups.data.repository.PlacesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPlacesCountUseCaseFactory implements Factory<GetPlacesCountUseCase> {
    private final Provider<GetActiveGroupIdUseCase> getActiveGroupIdProvider;
    private final Provider<PlacesRepository> placesRepositoryProvider;

    /**
     * The parameter order, places repository then active-group-id use case, mirrors the use case
     * constructor even though the fields are declared the other way round.
     */
    public GetPlacesCountUseCaseFactory(Provider<PlacesRepository> placesRepositoryProvider, Provider<GetActiveGroupIdUseCase> getActiveGroupIdProvider) {
        this.placesRepositoryProvider = placesRepositoryProvider;
        this.getActiveGroupIdProvider = getActiveGroupIdProvider;
    }

    @Override
    public GetPlacesCountUseCase get() {
        // Both providers are read on every call, producing a fresh use case.
        return newInstance(placesRepositoryProvider.get(), getActiveGroupIdProvider.get());
    }

    public static GetPlacesCountUseCase newInstance(PlacesRepository placesRepository, GetActiveGroupIdUseCase getActiveGroupId) {
        return new GetPlacesCountUseCase(placesRepository, getActiveGroupId);
    }

    public static GetPlacesCountUseCaseFactory create(Provider<PlacesRepository> placesRepositoryProvider, Provider<GetActiveGroupIdUseCase> getActiveGroupIdProvider) {
        return new GetPlacesCountUseCaseFactory(placesRepositoryProvider, getActiveGroupIdProvider);
    }
}
