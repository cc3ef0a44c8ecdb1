/*
 * Static helper only: builds a PushNotificationsManager via NetworkModule.createManager from a
 * ProfileApiService and throws NullPointerException on a null result; no Factory or get() here.
 */
package com.dradario.familytracker.di2;

import com.dradario.familytracker.photo.picker.PushNotificationsManager;
import com.dradario.familytracker.profile.data.remote.api.ProfileApiService;
import dagger.internal.Preconditions;

public final class ManagerFactory {
    public static PushNotificationsManager provideManager(NetworkModule module, ProfileApiService apiService) {
        return Preconditions.checkNotNull(module.createManager(apiService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
