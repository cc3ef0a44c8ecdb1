/*
 * Builds GetPlacesFromCacheUseCase for dependency injection from three providers. The resulting
 * use case reads the cached groups, picks the active one with GetActiveGroupUseCase, and then
 * fetches that group's cached places by its id, so all three dependencies must be wired.
 */
package com.dradario.familytracker.groups.usecase;

import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.business.groups.data.repository.PlacesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPlacesFromCacheUseCaseFactory implements Factory<GetPlacesFromCacheUseCase> {
    private final Provider<GetActiveGroupUseCase> getActiveGroupProvider;
    private final Provider<GroupsRepository> groupsRepositoryProvider;
    private final Provider<PlacesRepository> placesRepositoryProvider;

    /**
     * The constructor and newInstance take the places repository, the groups repository, then the
     * active-group use case, matching the use case constructor. Swapping the two repositories
     * would not compile because their types differ.
     */
    public GetPlacesFromCacheUseCaseFactory(Provider<PlacesRepository> placesRepositoryProvider, Provider<GroupsRepository> groupsRepositoryProvider, Provider<GetActiveGroupUseCase> getActiveGroupProvider) {
        this.placesRepositoryProvider = placesRepositoryProvider;
        this.groupsRepositoryProvider = groupsRepositoryProvider;
        this.getActiveGroupProvider = getActiveGroupProvider;
    }

    @Override
    public GetPlacesFromCacheUseCase get() {
        // Every get() asks each provider again and returns a new use case.
        return newInstance(placesRepositoryProvider.get(), groupsRepositoryProvider.get(), getActiveGroupProvider.get());
    }

    public static GetPlacesFromCacheUseCase newInstance(PlacesRepository placesRepository, GroupsRepository groupsRepository, GetActiveGroupUseCase getActiveGroup) {
        return new GetPlacesFromCacheUseCase(placesRepository, groupsRepository, getActiveGroup);
    }

    public static GetPlacesFromCacheUseCaseFactory create(Provider<PlacesRepository> placesRepositoryProvider, Provider<GroupsRepository> groupsRepositoryProvider, Provider<GetActiveGroupUseCase> getActiveGroupProvider) {
        return new GetPlacesFromCacheUseCaseFactory(placesRepositoryProvider, groupsRepositoryProvider, getActiveGroupProvider);
    }
}
