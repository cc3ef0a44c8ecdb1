/*
 * Builds a Play Services location request from promo configuration, converting its intervals from
 * seconds to the milliseconds the request expects.
 */
package com.dradario.familytracker.data.mapper;

import com.dradario.familytracker.promo.config.LocationPromoConfig;
import com.google.android.gms.location.LocationRequest;

import java.util.concurrent.TimeUnit;

public final class LocationRequestMapper {

    public static final LocationRequest toLocationRequest(LocationPromoConfig locationPromoConfig) {
        LocationRequest locationRequest = new LocationRequest();
        // Each config value is in seconds, so an update interval of 30 becomes 30000 ms.
        // TimeUnit.toMillis clamps overflowing values to Long.MAX_VALUE.
        locationRequest.setInterval(secondsToMillis(locationPromoConfig.getUpdateInterval()));
        locationRequest.setFastestInterval(secondsToMillis(locationPromoConfig.getFastestUpdateInterval()));
        locationRequest.setMaxWaitTime(secondsToMillis(locationPromoConfig.getMaxWaitTime()));
        // A zero displacement means updates are not filtered by distance moved.
        locationRequest.setSmallestDisplacement(0.0f);
        locationRequest.setPriority(100);
        return locationRequest;
    }

    public static final long secondsToMillis(long seconds) {
        return TimeUnit.SECONDS.toMillis(seconds);
    }
}
