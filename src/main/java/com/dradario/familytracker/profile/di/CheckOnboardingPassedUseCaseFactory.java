/*
 * Dagger factory for CheckOnboardingPassedUseCase: each get() pulls a repository and
 * UserProperties from the providers and builds a new use case. The static newInstance overloads
 * cover direct construction from dependencies and creation of a factory from providers.
 */
package com.dradario.familytracker.profile.di;

import com.dradario.familytracker.photo.picker.ProfileProgressRepository;
import com.dradario.familytracker.common.business.data.UserProperties;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckOnboardingPassedUseCaseFactory implements Factory<CheckOnboardingPassedUseCase> {
    private final Provider<ProfileProgressRepository> repositoryProvider;
    private final Provider<UserProperties> userPropertiesProvider;

    public CheckOnboardingPassedUseCaseFactory(Provider<ProfileProgressRepository> repositoryProvider, Provider<UserProperties> userPropertiesProvider) {
        this.repositoryProvider = repositoryProvider;
        // There are no null checks here, so a null provider surfaces only on get().
        this.userPropertiesProvider = userPropertiesProvider;
    }

    @Override
    public CheckOnboardingPassedUseCase get() {
        // Whether repeated calls share the same repository depends on the provider, not on this
        // class.
        return newInstance(this.repositoryProvider.get(), this.userPropertiesProvider.get());
    }

    public static CheckOnboardingPassedUseCase newInstance(ProfileProgressRepository repository, UserProperties userProperties) {
        return new CheckOnboardingPassedUseCase(repository, userProperties);
    }

    public static CheckOnboardingPassedUseCaseFactory newInstance(Provider<ProfileProgressRepository> repositoryProvider, Provider<UserProperties> userPropertiesProvider) {
        return new CheckOnboardingPassedUseCaseFactory(repositoryProvider, userPropertiesProvider);
    }
}
