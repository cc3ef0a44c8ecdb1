/*
 * Exposes the push notifications manager's device token as a no-argument Single of String;
 * CreateProfileUseCase receives this provider through ProfilePresenterFactory.
 */
package com.dradario.familytracker.profile.di;

import com.dradario.familytracker.photo.picker.PushNotificationsManager;
import io.reactivex.Single;
import kotlin.jvm.functions.Function0;

public final class PushTokenProvider implements Function0<Single<String>> {
    private final PushNotificationsManager pushNotificationsManager;

    public PushTokenProvider(PushNotificationsManager pushNotificationsManager) {
        this.pushNotificationsManager = pushNotificationsManager;
    }

    @Override
    public Single<String> invoke() {
        return this.pushNotificationsManager.getDeviceToken();
    }
}
