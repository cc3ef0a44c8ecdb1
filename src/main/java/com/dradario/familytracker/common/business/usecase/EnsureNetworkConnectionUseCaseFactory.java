/*
 * Dagger factory that builds an EnsureNetworkConnectionUseCase from a provider of
 * IsNetworkAvailableUseCase. get asks the provider for a dependency on every call and wraps it in
 * a new use case. newInstance builds one from a given dependency, and create wraps a provider in a
 * new factory.
 */
package com.dradario.familytracker.common.business.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnsureNetworkConnectionUseCaseFactory implements Factory<EnsureNetworkConnectionUseCase> {

    private final Provider<IsNetworkAvailableUseCase> provider;

    public EnsureNetworkConnectionUseCaseFactory(Provider<IsNetworkAvailableUseCase> provider) {
        this.provider = provider;
    }

    @Override
    public EnsureNetworkConnectionUseCase get() {
        return newInstance((IsNetworkAvailableUseCase) this.provider.get());
    }

    public static EnsureNetworkConnectionUseCase newInstance(IsNetworkAvailableUseCase isNetworkAvailable) {
        return new EnsureNetworkConnectionUseCase(isNetworkAvailable);
    }

    public static EnsureNetworkConnectionUseCaseFactory create(Provider<IsNetworkAvailableUseCase> provider) {
        return new EnsureNetworkConnectionUseCaseFactory(provider);
    }
}
