/*
 * Dagger factory for GetUserInitialsUseCase, which needs no dependencies. One factory sits in a
 * lazily loaded holder class, yet get and create both return a new use case on every call.
 */
package com.dradario.familytracker.common.business.usecase;

import dagger.internal.Factory;

public final class GetUserInitialsUseCaseFactory implements Factory<GetUserInitialsUseCase> {

    public static GetUserInitialsUseCaseFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public GetUserInitialsUseCase get() {
        return create();
    }

    public static GetUserInitialsUseCase create() {
        return new GetUserInitialsUseCase();
    }

    private static final class InstanceHolder {
        private static final GetUserInitialsUseCaseFactory INSTANCE = new GetUserInitialsUseCaseFactory();
    }
}
