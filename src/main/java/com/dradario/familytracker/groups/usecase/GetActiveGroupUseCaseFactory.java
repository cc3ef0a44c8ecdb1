/*
 * Supplies GetActiveGroupUseCase instances for dependency injection. The use case takes no
 * dependencies, so one shared factory serves every caller.
 */
package com.dradario.familytracker.groups.usecase;

import dagger.internal.Factory;

public final class GetActiveGroupUseCaseFactory implements Factory<GetActiveGroupUseCase> {

    @Override
    public GetActiveGroupUseCase get() {
        return newInstance();
    }

    public static GetActiveGroupUseCaseFactory create() {
        // The holder class is initialized on first access, so the shared factory is created once.
        return InstanceHolder.INSTANCE;
    }

    public static GetActiveGroupUseCase newInstance() {
        return new GetActiveGroupUseCase();
    }

    private static final class InstanceHolder {
        private static final GetActiveGroupUseCaseFactory INSTANCE = new GetActiveGroupUseCaseFactory();
    }
}
