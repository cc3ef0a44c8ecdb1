/*
 * Input-free factory for ProfileNavigationProvider. get() forwards to
 * NavigationModule.provideProfileDependencies and throws on a null result. create() returns one
 * lazily built shared instance from the holder class, so callers get the same factory each time.
 */
package com.dradario.familytracker.di2;

import com.dradario.familytracker.profile.navigation.ProfileNavigationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportEntityFactory implements Factory<ProfileNavigationProvider> {
    @Override
    public ProfileNavigationProvider get() {
        return provideReport();
    }

    public static ReportEntityFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ProfileNavigationProvider provideReport() {
        return Preconditions.checkNotNull(NavigationModule.provideProfileDependencies(), "Cannot return null from a non-@Nullable @Provides method");
    }

    private static final class InstanceHolder {
        private static final ReportEntityFactory INSTANCE = new ReportEntityFactory();
    }
}
