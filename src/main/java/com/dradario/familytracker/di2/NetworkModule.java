/*
 * Builds push-notification objects in a chain: createApiService turns a Retrofit into a
 * ProfileApiService, createManager wraps that service in a PushNotificationsManager, and
 * createRepository wraps the manager in a SubscribeToPushNotificationsUseCase. Each method first
 * rejects a null argument with Kotlin's parameter check, throwing before anything is built.
 */
package com.dradario.familytracker.di2;

import com.dradario.familytracker.photo.picker.PushNotificationsManager;
import com.dradario.familytracker.profile.data.remote.api.ProfileApiService;
import com.dradario.familytracker.profile.di.SubscribeToPushNotificationsUseCase;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;

public final class NetworkModule {
    public final PushNotificationsManager createManager(ProfileApiService apiService) {
        Intrinsics.checkParameterIsNotNull(apiService, "apiService");
        return new PushNotificationsManager(apiService);
    }

    public final ProfileApiService createApiService(Retrofit retrofit) {
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        return retrofit.create(ProfileApiService.class);
    }

    public final SubscribeToPushNotificationsUseCase createRepository(PushNotificationsManager manager) {
        Intrinsics.checkParameterIsNotNull(manager, "manager");
        return new SubscribeToPushNotificationsUseCase(manager);
    }
}
