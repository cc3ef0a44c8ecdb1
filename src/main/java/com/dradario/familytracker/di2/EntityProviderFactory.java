/*
 * Factory with no inputs for PremiumPromoDependencies. create() hands back one shared instance,
 * built lazily by the holder class on first use. Each get() asks
 * ComponentDependenciesModule.module for the dependencies and throws if they are null.
 */
package com.dradario.familytracker.di2;

import com.dradario.familytracker.feature.premium.di.PremiumPromoDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EntityProviderFactory implements Factory<PremiumPromoDependencies> {
    @Override
    public PremiumPromoDependencies get() {
        return provideEntity();
    }

    public static EntityProviderFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static PremiumPromoDependencies provideEntity() {
        return Preconditions.checkNotNull(ComponentDependenciesModule.module.providePremiumPromoDependencies(), "Cannot return null from a non-@Nullable @Provides method");
    }

    private static final class InstanceHolder {
        private static final EntityProviderFactory INSTANCE = new EntityProviderFactory();
    }
}
