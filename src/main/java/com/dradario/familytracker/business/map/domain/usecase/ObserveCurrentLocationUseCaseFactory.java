/*
 * Dagger factory that builds an ObserveCurrentLocationUseCase from a ProfileLocationRepository
 * provider. The static newInstance builds the use case from a repository directly, and create
 * wraps a provider in a factory.
 */
package com.dradario.familytracker.business.map.domain.usecase;

import com.dradario.familytracker.business.map.data.repository.ProfileLocationRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ObserveCurrentLocationUseCaseFactory implements Factory<ObserveCurrentLocationUseCase> {

    private final Provider<ProfileLocationRepository> repositoryProvider;

    public ObserveCurrentLocationUseCaseFactory(Provider<ProfileLocationRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ObserveCurrentLocationUseCase get() {
        // Each call builds a new use case and reads the repository from the provider at that
        // point.
        return newInstance(repositoryProvider.get());
    }

    public static ObserveCurrentLocationUseCase newInstance(ProfileLocationRepository repository) {
        return new ObserveCurrentLocationUseCase(repository);
    }

    public static ObserveCurrentLocationUseCaseFactory create(Provider<ProfileLocationRepository> repositoryProvider) {
        return new ObserveCurrentLocationUseCaseFactory(repositoryProvider);
    }
}
