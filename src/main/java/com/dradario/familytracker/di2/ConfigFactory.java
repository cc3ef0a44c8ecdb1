/*
 * Supplies OnboardingNavigationProvider from the static
 * NavigationModule.provideOnboardingNavigationProvider; get() delegates to provideConfig, which
 * throws NullPointerException when the module returns null.
 */
package com.dradario.familytracker.di2;

import com.dradario.familytracker.feature.onboarding.navigation.OnboardingNavigationProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigFactory implements Factory<OnboardingNavigationProvider> {
    @Override
    public OnboardingNavigationProvider get() {
        return provideConfig();
    }

    /**
     * Returns the single holder instance rather than a new factory, which works because the
     * factory keeps no fields.
     */
    public static ConfigFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static OnboardingNavigationProvider provideConfig() {
        return Preconditions.checkNotNull(NavigationModule.provideOnboardingNavigationProvider(), "Cannot return null from a non-@Nullable @Provides method");
    }

    private static final class InstanceHolder {
        private static final ConfigFactory INSTANCE = new ConfigFactory();
    }
}
