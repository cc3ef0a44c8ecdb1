package com.dradario.familytracker.geofencing2;

import android.content.Context;

import com.dradario.familytracker.rx.CompletableTaskAdapter;
import com.dradario.familytracker.util.promo.config.RemoteConfig;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;

import io.reactivex.Completable;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

/**
 * Checks that the device's location settings allow the app's location requests, built from the
 * location feature of the remote config. Completes when they do; fails with the settings client's
 * error otherwise (a ResolvableApiException when the user can switch location on).
 */
public final class GpsStatusChecker {
    private final RemoteConfig remoteConfig;
    private final Context context;

    public GpsStatusChecker(RemoteConfig remoteConfig, Context context) {
        Intrinsics.checkParameterIsNotNull(remoteConfig, "remoteConfig");
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.remoteConfig = remoteConfig;
        this.context = context;
    }

    public final Completable check() {
        return remoteConfig.getLocation().flatMapCompletable(feature -> {
            LocationRequest request = new LocationRequest()
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                    .setInterval(TimeUnit.SECONDS.toMillis(feature.getUpdateInterval()))
                    .setFastestInterval(TimeUnit.SECONDS.toMillis(feature.getFastestUpdateInterval()));
            LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder().addLocationRequest(request).build();
            return Completable.create(emitter -> CompletableTaskAdapter.Companion.bind(emitter,
                    LocationServices.getSettingsClient(context).checkLocationSettings(settingsRequest)));
        });
    }
}
