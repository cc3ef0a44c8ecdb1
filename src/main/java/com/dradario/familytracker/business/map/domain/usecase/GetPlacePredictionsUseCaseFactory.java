/*
 * Dagger factory that builds a GetPlacePredictionsUseCase from a PlaceAutoCompleteRepository
 * provider. newInstance builds the use case directly from a repository, and create wraps a
 * provider into a factory.
 */
package com.dradario.familytracker.business.map.domain.usecase;

import com.dradario.familytracker.business.map.data.repository.PlaceAutoCompleteRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetPlacePredictionsUseCaseFactory implements Factory<GetPlacePredictionsUseCase> {

    private final Provider<PlaceAutoCompleteRepository> repositoryProvider;

    public GetPlacePredictionsUseCaseFactory(Provider<PlaceAutoCompleteRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetPlacePredictionsUseCase get() {
        // A new use case is built on every call, and the repository is read from the provider at
        // that moment, so the provider's scope decides whether repositories are shared.
        return newInstance(repositoryProvider.get());
    }

    public static GetPlacePredictionsUseCase newInstance(PlaceAutoCompleteRepository repository) {
        return new GetPlacePredictionsUseCase(repository);
    }

    public static GetPlacePredictionsUseCaseFactory create(Provider<PlaceAutoCompleteRepository> repositoryProvider) {
        return new GetPlacePredictionsUseCaseFactory(repositoryProvider);
    }
}
