/*
 * Dagger factory for OnboardingPassedQuery: get() takes the current repository from its provider
 * and wraps it in a new query. The static newInstance overloads build either a query or a factory
 * directly.
 */
package com.dradario.familytracker.profile.di;

import com.dradario.familytracker.photo.picker.ProfileProgressRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingPassedQueryFactory implements Factory<OnboardingPassedQuery> {
    private final Provider<ProfileProgressRepository> repositoryProvider;

    public OnboardingPassedQueryFactory(Provider<ProfileProgressRepository> repositoryProvider) {
        // The provider is not null-checked, so a null one fails on get().
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public OnboardingPassedQuery get() {
        return newInstance(this.repositoryProvider.get());
    }

    public static OnboardingPassedQuery newInstance(ProfileProgressRepository repository) {
        return new OnboardingPassedQuery(repository);
    }

    public static OnboardingPassedQueryFactory newInstance(Provider<ProfileProgressRepository> repositoryProvider) {
        return new OnboardingPassedQueryFactory(repositoryProvider);
    }
}
