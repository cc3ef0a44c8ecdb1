/*
 * Sends a device token to the profile API by way of PushNotificationsManager. Starting from
 * Single.fromCallable defers the manager call until subscription. As a result, each subscription
 * builds and sends a new update request instead of reusing one made at invoke time.
 */
package com.dradario.familytracker.profile.di;

import com.dradario.familytracker.photo.picker.PushNotificationsManager;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SubscribeToPushNotificationsUseCase implements Function1<String, Completable> {
    private final PushNotificationsManager pushNotificationsManager;

    public SubscribeToPushNotificationsUseCase(PushNotificationsManager pushNotificationsManager) {
        Intrinsics.checkParameterIsNotNull(pushNotificationsManager, "pushNotificationsManager");
        this.pushNotificationsManager = pushNotificationsManager;
    }

    @Override
    public Completable invoke(String deviceToken) {
        // A null token throws here, at invoke time, rather than as an error in the stream.
        Intrinsics.checkParameterIsNotNull(deviceToken, "deviceToken");
        Completable subscription = Single.fromCallable(new DeviceTokenCallable(deviceToken)).flatMapCompletable(new Function<String, CompletableSource>() {
            @Override
            public final Completable apply(String it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // Receives the same string passed to invoke, through DeviceTokenCallable.
                return pushNotificationsManager.subscribeToPushNotifications(it);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(subscription, "Single.fromCallable { de\u2026ToPushNotifications(it) }");
        return subscription;
    }
}
