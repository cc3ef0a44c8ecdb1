/*
 * Dagger factory for NavigatorRemover. It returns NavigationModule.getFlowRouter, which is the
 * NavigatorHolderWrapper around the flow stack's NavigatorHolder.
 */
package com.dradario.familytracker.di2;

import com.dradario.familytracker.navigation.NavigatorRemover;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideFlowRouterFactory implements Factory<NavigatorRemover> {
    private final NavigationModule navigationModule;

    public ProvideFlowRouterFactory(NavigationModule navigationModule) {
        this.navigationModule = navigationModule;
    }

    public static ProvideFlowRouterFactory create(NavigationModule navigationModule) {
        return new ProvideFlowRouterFactory(navigationModule);
    }

    public static NavigatorRemover provideFlowRouter(NavigationModule navigationModule) {
        // Despite the getter's name, the object is the wrapped flow holder; it is built once in
        // the module's constructor and shared.
        NavigatorRemover flowRouter = navigationModule.getFlowRouter();
        Preconditions.checkNotNull(flowRouter, "Cannot return null from a non-@Nullable @Provides method");
        return flowRouter;
    }

    @Override
    public NavigatorRemover get() {
        // Each get() returns the same wrapper for a given module instance.
        return provideFlowRouter(this.navigationModule);
    }
}
