/*
 * Supplies ActionCallbacks from the static NavigationModule.provideActionCallbacks; get()
 * delegates to provideProfile, which throws NullPointerException if the module returns null.
 */
package com.dradario.familytracker.di2;

import com.dradario.familytracker.common.ui.action.ActionCallbacks;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileFactory implements Factory<ActionCallbacks> {
    @Override
    public ActionCallbacks get() {
        return provideProfile();
    }

    /**
     * The factory has no fields, so one holder instance serves every create() call.
     */
    public static ProfileFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ActionCallbacks provideProfile() {
        return Preconditions.checkNotNull(NavigationModule.provideActionCallbacks(), "Cannot return null from a non-@Nullable @Provides method");
    }

    private static final class InstanceHolder {
        private static final ProfileFactory INSTANCE = new ProfileFactory();
    }
}
