/*
 * Exposes the handler's location permission stream as a Kotlin no-argument function that returns
 * an RxJava Observable of Unit.
 */
package com.dradario.familytracker.business.map.domain.usecase;

import com.dradario.familytracker.geofencing2.LocationPermissionHandler;
import io.reactivex.Observable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LocationPermissionUseCase implements Function0<Observable<Unit>> {
    private final LocationPermissionHandler locationPermissionHandler;

    public LocationPermissionUseCase(LocationPermissionHandler locationPermissionHandler) {
        Intrinsics.checkParameterIsNotNull(locationPermissionHandler, "locationPermissionHandler");
        this.locationPermissionHandler = locationPermissionHandler;
    }

    @Override
    public Observable<Unit> invoke() {
        // The stream is passed back unchanged. Its items are Unit, so subscribers learn only that
        // a signal arrived, with no permission detail.
        return this.locationPermissionHandler.observeLocationPermission();
    }
}
