/*
 * Dagger factory for ScreenNavigation. It returns NavigationModule.getFlowRouterHolder, which is
 * the ScreenRouterDelegate around the flow stack's router.
 */
package com.dradario.familytracker.di2;

import com.dradario.familytracker.navigation.ScreenNavigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideFlowNavigatorFactory implements Factory<ScreenNavigation> {
    private final NavigationModule navigationModule;

    public ProvideFlowNavigatorFactory(NavigationModule navigationModule) {
        this.navigationModule = navigationModule;
    }

    public static ProvideFlowNavigatorFactory create(NavigationModule navigationModule) {
        return new ProvideFlowNavigatorFactory(navigationModule);
    }

    public static ScreenNavigation provideFlowNavigator(NavigationModule navigationModule) {
        // The module creates this object once in its constructor, so every call for one module
        // returns the same delegate.
        ScreenNavigation flowRouterHolder = navigationModule.getFlowRouterHolder();
        Preconditions.checkNotNull(flowRouterHolder, "Cannot return null from a non-@Nullable @Provides method");
        return flowRouterHolder;
    }

    @Override
    public ScreenNavigation get() {
        // Any number of get() calls share one flow router through the module.
        return provideFlowNavigator(this.navigationModule);
    }
}
