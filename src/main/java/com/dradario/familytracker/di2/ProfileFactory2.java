/*
 * Input-free factory whose get() returns NavigationModule's root-activity navigation provider as a
 * TutorialNavigationProvider, and throws if it is null. create() always returns the single
 * instance that the nested holder class builds when it is first loaded.
 */
package com.dradario.familytracker.di2;

import com.dradario.familytracker.navigation3.TutorialNavigationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileFactory2 implements Factory<TutorialNavigationProvider> {
    @Override
    public TutorialNavigationProvider get() {
        return provideProfile();
    }

    public static ProfileFactory2 create() {
        return InstanceHolder.INSTANCE;
    }

    public static TutorialNavigationProvider provideProfile() {
        return Preconditions.checkNotNull(NavigationModule.provideRootActivityNavigationProvider(), "Cannot return null from a non-@Nullable @Provides method");

    }

    private static final class InstanceHolder {
        private static final ProfileFactory2 INSTANCE = new ProfileFactory2();
    }
}
