/*
 * Dagger factory for IsNetworkAvailableUseCase. get obtains a NetworkStateChecker from the
 * provider on each call and builds a new use case. newInstance takes a checker directly, and
 * create wraps a provider in a new factory.
 */
package com.dradario.familytracker.common.business.usecase;

import com.dradario.familytracker.network.state.NetworkStateChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsNetworkAvailableUseCaseFactory implements Factory<IsNetworkAvailableUseCase> {

    private final Provider<NetworkStateChecker> provider;

    public IsNetworkAvailableUseCaseFactory(Provider<NetworkStateChecker> provider) {
        this.provider = provider;
    }

    @Override
    public IsNetworkAvailableUseCase get() {
        return IsNetworkAvailableUseCaseFactory.newInstance(this.provider.get());
    }

    public static IsNetworkAvailableUseCase newInstance(NetworkStateChecker networkChecker) {
        return new IsNetworkAvailableUseCase(networkChecker);
    }

    public static IsNetworkAvailableUseCaseFactory create(Provider<NetworkStateChecker> provider) {
        return new IsNetworkAvailableUseCaseFactory(provider);
    }
}
