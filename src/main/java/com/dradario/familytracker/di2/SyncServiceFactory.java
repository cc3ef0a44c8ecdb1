/*
 * Static helper only, with no Factory or get(): builds a SubscribeToPushNotificationsUseCase
 * through NetworkModule.createRepository from a PushNotificationsManager and throws
 * NullPointerException if the module returns null.
 */
package com.dradario.familytracker.di2;

import com.dradario.familytracker.photo.picker.PushNotificationsManager;
import com.dradario.familytracker.profile.di.SubscribeToPushNotificationsUseCase;
import dagger.internal.Preconditions;

public final class SyncServiceFactory {
    public static SubscribeToPushNotificationsUseCase provideSyncService(NetworkModule module, PushNotificationsManager manager) {
        return Preconditions.checkNotNull(module.createRepository(manager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
