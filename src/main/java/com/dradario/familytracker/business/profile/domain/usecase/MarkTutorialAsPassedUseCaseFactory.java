/*
 * Dagger factory that builds MarkTutorialAsPassedUseCase from a provider of the progress
 * repository.
 */
package com.dradario.familytracker.business.profile.domain.usecase;

import com.dradario.familytracker.photo.picker.ProfileProgressRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkTutorialAsPassedUseCaseFactory implements Factory<MarkTutorialAsPassedUseCase> {
    private final Provider<ProfileProgressRepository> repository;

    public MarkTutorialAsPassedUseCaseFactory(Provider<ProfileProgressRepository> repository) {
        this.repository = repository;
    }

    @Override
    public MarkTutorialAsPassedUseCase get() {
        // The provider is asked on every get(), so each call returns a new use case holding
        // whatever repository the provider supplies.
        return newInstance(this.repository.get());
    }

    public static MarkTutorialAsPassedUseCaseFactory create(Provider<ProfileProgressRepository> repository) {
        return new MarkTutorialAsPassedUseCaseFactory(repository);
    }

    /**
     * Builds the use case straight from a repository, with no provider involved.
     */
    public static MarkTutorialAsPassedUseCase newInstance(ProfileProgressRepository repository) {
        return new MarkTutorialAsPassedUseCase(repository);
    }
}
