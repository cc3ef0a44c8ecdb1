/*
 * Supplies a PushNotificationsManager built around a ProfileApiService: get() fetches the service
 * from its provider and ProfileModule.instance passes it to a new PushNotificationsManager. Each
 * get() call yields a fresh manager, and code that requests the ProfileApiService type itself gets
 * nothing from this class.
 */
package com.dradario.familytracker.profile.di2;

import com.dradario.familytracker.profile.data.remote.api.ProfileApiService;
import com.dradario.familytracker.photo.picker.PushNotificationsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileApiServiceFactory implements Factory<PushNotificationsManager>
{
    private final Provider<ProfileApiService> apiServiceProvider;

    public ProfileApiServiceFactory(Provider<ProfileApiService> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    /**
     * Static path for callers that already hold a ProfileApiService; it skips the provider but
     * applies the same non-null check as get().
     */
    public static PushNotificationsManager provideProfileApiService(ProfileApiService profileApiService)
    {
        PushNotificationsManager pushNotificationsManager = ProfileModule.instance.provideProfileApiService(profileApiService);
        Preconditions.checkNotNull(pushNotificationsManager, "Cannot return null from a non-@Nullable @Provides method");
        return pushNotificationsManager;
    }

    public static ProfileApiServiceFactory create(Provider<ProfileApiService> apiServiceProvider) {
        return new ProfileApiServiceFactory(apiServiceProvider);
    }

    @Override
    public PushNotificationsManager get() {
        return provideProfileApiService(this.apiServiceProvider.get());
    }
}
