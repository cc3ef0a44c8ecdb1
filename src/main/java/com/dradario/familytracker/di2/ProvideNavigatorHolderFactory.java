/*
 * Dagger factory for the app-level Cicerone NavigatorHolder. It returns
 * NavigationModule.getNavigatorHolder, the holder of the stack whose router ScreenRouterImpl
 * wraps.
 */
package com.dradario.familytracker.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.terrakok.cicerone.NavigatorHolder;

public final class ProvideNavigatorHolderFactory implements Factory<NavigatorHolder> {
    private final NavigationModule navigationModule;

    public ProvideNavigatorHolderFactory(NavigationModule navigationModule) {
        this.navigationModule = navigationModule;
    }

    public static ProvideNavigatorHolderFactory create(NavigationModule navigationModule) {
        return new ProvideNavigatorHolderFactory(navigationModule);
    }

    public static NavigatorHolder provideNavigatorHolder(NavigationModule navigationModule) {
        // Set once in the module's constructor, so one module always yields the same holder; a
        // navigator set on it receives that stack's router commands.
        NavigatorHolder navigatorHolder = navigationModule.getNavigatorHolder();
        Preconditions.checkNotNull(navigatorHolder, "Cannot return null from a non-@Nullable @Provides method");
        return navigatorHolder;
    }

    @Override
    public NavigatorHolder get() {
        // Repeated get() calls on one factory share the same holder.
        return provideNavigatorHolder(this.navigationModule);
    }
}
