/*
 * Input-free factory that returns NavigationModule's splash navigation provider and throws if it
 * is null. create() gives the one instance that the nested holder class makes on first access, and
 * get() asks the module anew each time.
 */
package com.dradario.familytracker.di2;

import com.dradario.familytracker.splash.navigation.SplashNavigationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionsFactory implements Factory<SplashNavigationProvider> {
    @Override
    public SplashNavigationProvider get() {
        return provideSessions();
    }

    public static SessionsFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SplashNavigationProvider provideSessions() {
        return Preconditions.checkNotNull(NavigationModule.provideSplashDependencies(), "Cannot return null from a non-@Nullable @Provides method");

    }

    private static final class InstanceHolder {
        private static final SessionsFactory INSTANCE = new SessionsFactory();
    }
}
