package com.dradario.familytracker.di2;

import com.dradario.familytracker.navigation.notification.screen.NotificationScreenFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * One shared stateless instance via create(); get() asks NavigationModule.INSTANCE for a
 * NotificationScreenFactory on every call and does not cache it.
 */
public final class NotificationFactory implements Factory<NotificationScreenFactory> {
    @Override
    public NotificationScreenFactory get() {
        return provideNotification();
    }

    public static NotificationFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static NotificationScreenFactory provideNotification() {
        return Preconditions.checkNotNull(NavigationModule.INSTANCE.provideNotificationScreenFactory(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Created lazily and once, on the first create().
     */
    private static final class InstanceHolder {
        private static final NotificationFactory INSTANCE = new NotificationFactory();
    }
}
