/*
 * Dagger factory for UpdateProfileProgressUseCase: each get() pulls the current repository from
 * its provider and builds a new use case. The static newInstance overloads construct a use case or
 * a factory directly.
 */
package com.dradario.familytracker.profile.di;

import com.dradario.familytracker.photo.picker.ProfileProgressRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateProfileProgressUseCaseFactory implements Factory<UpdateProfileProgressUseCase> {
    private final Provider<ProfileProgressRepository> repositoryProvider;

    public UpdateProfileProgressUseCaseFactory(Provider<ProfileProgressRepository> repositoryProvider) {
        // There is no null check, so a null provider only fails when get() is called.
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public UpdateProfileProgressUseCase get() {
        return newInstance(this.repositoryProvider.get());
    }

    public static UpdateProfileProgressUseCase newInstance(ProfileProgressRepository repository) {
        return new UpdateProfileProgressUseCase(repository);
    }

    public static UpdateProfileProgressUseCaseFactory newInstance(Provider<ProfileProgressRepository> repositoryProvider) {
        return new UpdateProfileProgressUseCaseFactory(repositoryProvider);
    }
}
