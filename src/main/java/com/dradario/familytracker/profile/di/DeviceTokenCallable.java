/*
 * Returns the token it was built with, letting SubscribeToPushNotificationsUseCase start a Single
 * from a fixed string.
 */
package com.dradario.familytracker.profile.di;

import java.util.concurrent.Callable;

final class DeviceTokenCallable implements Callable {
    final String deviceToken;

    DeviceTokenCallable(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    @Override
    public final String call() {
        return this.deviceToken;
    }
}
