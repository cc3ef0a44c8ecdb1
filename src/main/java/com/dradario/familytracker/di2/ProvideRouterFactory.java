/*
 * Dagger factory for the app-level ScreenRouter. It returns NavigationModule.getRouter, the
 * ScreenRouterImpl wrapping the Router of the app Cicerone.
 */
package com.dradario.familytracker.di2;

import com.dradario.familytracker.navigation.ScreenRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideRouterFactory implements Factory<ScreenRouter> {
    private final NavigationModule navigationModule;

    public ProvideRouterFactory(NavigationModule navigationModule) {
        this.navigationModule = navigationModule;
    }

    public static ProvideRouterFactory create(NavigationModule navigationModule) {
        return new ProvideRouterFactory(navigationModule);
    }

    public static ScreenRouter provideRouter(NavigationModule navigationModule) {
        // Built once in the module's constructor, so every caller using one module steers the same
        // app stack.
        ScreenRouter router = navigationModule.getRouter();
        Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
        return router;
    }

    @Override
    public ScreenRouter get() {
        // Each get() returns that same router, not a new one.
        return provideRouter(this.navigationModule);
    }
}
