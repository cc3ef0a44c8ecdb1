/*
 * Dagger factory for IncrementSessionCounterUseCase. get pulls a SessionCounterDataSource from the
 * provider on every call and builds a new use case around it. newInstance does the same for a data
 * source already in hand, and create wraps a provider in a new factory.
 */
package com.dradario.familytracker.common.business.usecase;

import com.dradario.familytracker.common.business.data.SessionCounterDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncrementSessionCounterUseCaseFactory implements Factory<IncrementSessionCounterUseCase> {

    private final Provider<SessionCounterDataSource> provider;

    public IncrementSessionCounterUseCaseFactory(Provider<SessionCounterDataSource> provider) {
        this.provider = provider;
    }

    @Override
    public IncrementSessionCounterUseCase get() {
        // Whether repeated calls share one data source depends on how the provider scopes it; this
        // factory does not cache the result.
        return IncrementSessionCounterUseCaseFactory.newInstance(this.provider.get());
    }

    public static IncrementSessionCounterUseCase newInstance(SessionCounterDataSource sessionCounterDataSource) {
        return new IncrementSessionCounterUseCase(sessionCounterDataSource);
    }

    public static IncrementSessionCounterUseCaseFactory create(Provider<SessionCounterDataSource> provider) {
        return new IncrementSessionCounterUseCaseFactory(provider);
    }
}
