/*
 * Supplies AcceptInviteNavigationProvider from the static
 * NavigationModule.provideNotificationScreenFactory; get() delegates to provideNotification, which
 * throws NullPointerException if that returns null.
 */
package com.dradario.familytracker.di2;

import com.dradario.familytracker.acceptinvite.navigation.AcceptInviteNavigationProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationFactory implements Factory<AcceptInviteNavigationProvider> {
    @Override
    public AcceptInviteNavigationProvider get() {
        return provideNotification();
    }

    /**
     * Stateless, so every create() returns the same holder instance, built when InstanceHolder is
     * first loaded.
     */
    public static NotificationFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AcceptInviteNavigationProvider provideNotification() {
        return Preconditions.checkNotNull(NavigationModule.provideNotificationScreenFactory(), "Cannot return null from a non-@Nullable @Provides method");
    }

    private static final class InstanceHolder {
        private static final NotificationFactory INSTANCE = new NotificationFactory();
    }
}
