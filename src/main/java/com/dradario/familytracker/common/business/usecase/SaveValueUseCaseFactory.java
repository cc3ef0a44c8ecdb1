/*
 * Dagger factory for SaveValueUseCase. get obtains a LocalDataSource from the provider on every
 * call and builds a new use case. newInstance takes the source directly, and create wraps a
 * provider in a new factory.
 */
package com.dradario.familytracker.common.business.usecase;

import com.dradario.familytracker.common.business.data.LocalDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveValueUseCaseFactory implements Factory<SaveValueUseCase> {

    private final Provider<LocalDataSource> provider;

    public SaveValueUseCaseFactory(Provider<LocalDataSource> provider) {
        this.provider = provider;
    }

    @Override
    public SaveValueUseCase get() {
        return SaveValueUseCaseFactory.newInstance(this.provider.get());
    }

    public static SaveValueUseCase newInstance(LocalDataSource localDataSource) {
        return new SaveValueUseCase(localDataSource);
    }

    public static SaveValueUseCaseFactory create(Provider<LocalDataSource> provider) {
        return new SaveValueUseCaseFactory(provider);
    }
}
