/*
 * Dagger factory that builds ObserveProfileLocationUseCase objects from a
 * ProfileLocationRepository provider.
 */
package com.dradario.familytracker.business.map.domain.usecase;

import com.dradario.familytracker.business.map.data.repository.ProfileLocationRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ObserveProfileLocationUseCaseFactory implements Factory<ObserveProfileLocationUseCase> {
    private final Provider<ProfileLocationRepository> profileLocationRepositoryProvider;

    public ObserveProfileLocationUseCaseFactory(Provider<ProfileLocationRepository> profileLocationRepositoryProvider) {
        this.profileLocationRepositoryProvider = profileLocationRepositoryProvider;
    }

    @Override
    public ObserveProfileLocationUseCase get() {
        // Each get() asks the provider again and wraps the result in a new use case, so this
        // factory never reuses a use case.
        return newInstance(this.profileLocationRepositoryProvider.get());
    }

    public static ObserveProfileLocationUseCaseFactory newInstance(Provider<ProfileLocationRepository> profileLocationRepositoryProvider) {
        return new ObserveProfileLocationUseCaseFactory(profileLocationRepositoryProvider);
    }

    /**
     * Construction path that get() uses. It is also open to callers that already hold a repository
     * instance.
     */
    public static ObserveProfileLocationUseCase newInstance(ProfileLocationRepository profileLocationRepository) {
        return new ObserveProfileLocationUseCase(profileLocationRepository);
    }
}
