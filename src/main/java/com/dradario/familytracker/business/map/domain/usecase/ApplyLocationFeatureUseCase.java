/*
 * Passes a location promo config on to the location permission handler, callable either by the
 * named method or as a Kotlin one-argument function whose invoke runs the same path.
 */
package com.dradario.familytracker.business.map.domain.usecase;

import com.dradario.familytracker.geofencing2.LocationPermissionHandler;
import com.dradario.familytracker.promo.config.LocationPromoConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ApplyLocationFeatureUseCase implements Function1<LocationPromoConfig, Unit> {
    private final LocationPermissionHandler locationPermissionHandler;

    public ApplyLocationFeatureUseCase(LocationPermissionHandler locationPermissionHandler) {
        Intrinsics.checkParameterIsNotNull(locationPermissionHandler, "locationPermissionHandler");
        this.locationPermissionHandler = locationPermissionHandler;
    }

    public void applyLocationFeature(LocationPromoConfig locationPromoConfig) {
        // The null check reports a missing argument under the name locationFeature, so an error
        // message shows that name and not the parameter's.
        Intrinsics.checkParameterIsNotNull(locationPromoConfig, "locationFeature");
        this.locationPermissionHandler.applyLocationFeature(locationPromoConfig);
    }

    @Override
    public Unit invoke(LocationPromoConfig locationPromoConfig) {
        applyLocationFeature(locationPromoConfig);
        // Function1 has to return a value, so Unit.INSTANCE stands in for "no result" once the
        // handler call has finished.
        return Unit.INSTANCE;
    }
}
