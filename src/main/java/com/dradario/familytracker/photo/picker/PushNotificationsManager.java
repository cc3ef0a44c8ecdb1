/*
 * Handles two remote sides: it sends a device token to the profile API as a partial profile
 * update, and it fetches the FCM token by turning the Firebase instance-ID Task into a Single. The
 * token path runs through PushTokenEmitter, then TokenMapper, then TokenLogger, in that order.
 */
package com.dradario.familytracker.photo.picker;

import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;

import com.dradario.familytracker.profile.data.remote.api.ProfileApiService;
import com.dradario.familytracker.profile.data.remote.model.UpdateProfileRequest;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class PushNotificationsManager {
    private final ProfileApiService profileApiService;

    public PushNotificationsManager(ProfileApiService profileApiService) {
        Intrinsics.checkParameterIsNotNull(profileApiService, "profileApiService");
        this.profileApiService = profileApiService;
    }

    public final Completable subscribeToPushNotifications(String deviceToken) {
        Intrinsics.checkParameterIsNotNull(deviceToken, "deviceToken");
        // every field except the device token stays null, so the server keeps it
        return this.profileApiService.updateProfile((new UpdateProfileRequest(null, null, deviceToken, null)));
    }

    public final Single<String> getDeviceToken() {
        FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instanceId, "FirebaseInstanceId.getInstance()");
        // The Task is requested here, when getDeviceToken is called, not when the returned Single
        // is subscribed.
        Task idResult = instanceId.getInstanceId();
        Intrinsics.checkExpressionValueIsNotNull(idResult, "FirebaseInstanceId.getInstance().instanceId");
        // toSingle makes an empty Maybe fail with NoSuchElementException, so a subscriber gets
        // either a token or an error.
        Single tokenSingle = Maybe.create(new PushTokenEmitter(idResult)).map(TokenMapper.instance).toSingle().doOnSuccess(TokenLogger.instance);
        Intrinsics.checkExpressionValueIsNotNull(tokenSingle, "Maybe\n            .creat\u2026\"FCM instanceId = $it\") }");
        return tokenSingle;
    }
}
