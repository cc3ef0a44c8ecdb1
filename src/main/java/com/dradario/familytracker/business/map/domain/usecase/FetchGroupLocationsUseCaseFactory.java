/*
 * Dagger factory that produces FetchGroupLocationsUseCase objects from a provider of the group
 * location history repository.
 */
package com.dradario.familytracker.business.map.domain.usecase;

import com.dradario.familytracker.business.map.data.repository.GroupLocationHistoryRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FetchGroupLocationsUseCaseFactory implements Factory<FetchGroupLocationsUseCase> {
    private final Provider<GroupLocationHistoryRepository> groupLocationRepositoryProvider;

    public FetchGroupLocationsUseCaseFactory(Provider<GroupLocationHistoryRepository> groupLocationRepositoryProvider) {
        this.groupLocationRepositoryProvider = groupLocationRepositoryProvider;
    }

    @Override
    public FetchGroupLocationsUseCase get() {
        // Each get() takes the repository from the provider and wraps it in a new use case.
        // Whether the repository is shared depends on the provider's scope.
        return newInstance(this.groupLocationRepositoryProvider.get());
    }

    public static FetchGroupLocationsUseCaseFactory newInstance(Provider<GroupLocationHistoryRepository> groupLocationRepositoryProvider) {
        return new FetchGroupLocationsUseCaseFactory(groupLocationRepositoryProvider);
    }

    /**
     * Direct construction path that get() uses. It also serves callers that already hold a
     * repository.
     */
    public static FetchGroupLocationsUseCase newInstance(GroupLocationHistoryRepository groupLocationHistoryRepository) {
        return new FetchGroupLocationsUseCase(groupLocationHistoryRepository);
    }
}
