package com.dradario.familytracker.di2;

import com.dradario.familytracker.feature.places.navigation.NavigationProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Shared stateless instance; get() asks NavigationModule.INSTANCE for a NavigationProvider on
 * every call and keeps nothing.
 */
public final class ReportFactory implements Factory<NavigationProvider> {
    @Override
    public NavigationProvider get() {
        return provideReport();
    }

    public static ReportFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static NavigationProvider provideReport() {
        return Preconditions.checkNotNull(NavigationModule.INSTANCE.provideNavigationProvider(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Created once, on the first create().
     */
    private static final class InstanceHolder {
        private static final ReportFactory INSTANCE = new ReportFactory();
    }
}
