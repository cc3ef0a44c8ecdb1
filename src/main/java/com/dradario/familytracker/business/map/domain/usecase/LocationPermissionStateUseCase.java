/*
 * Streams location permission events from the permission handler, as a Kotlin no-argument function
 * that returns an RxJava Observable of PermissionEvent.
 */
package com.dradario.familytracker.business.map.domain.usecase;

import com.dradario.familytracker.geofencing2.LocationPermissionHandler;
import com.dradario.familytracker.common.business.analytics.permission.PermissionEvent;
import io.reactivex.Observable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LocationPermissionStateUseCase implements Function0<Observable<PermissionEvent>> {
    private final LocationPermissionHandler locationPermissionHandler;

    public LocationPermissionStateUseCase(LocationPermissionHandler locationPermissionHandler) {
        Intrinsics.checkParameterIsNotNull(locationPermissionHandler, "locationPermissionHandler");
        this.locationPermissionHandler = locationPermissionHandler;
    }

    @Override
    public Observable<PermissionEvent> invoke() {
        // Returns the handler's Observable as it is, with no filtering, buffering or threading
        // added. Callers choose schedulers and handle disposal themselves.
        return this.locationPermissionHandler.observePermissionEvents();
    }
}
