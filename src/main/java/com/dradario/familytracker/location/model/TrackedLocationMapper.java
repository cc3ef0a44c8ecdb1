/*
 * Copies the six readings of an Android Location (time, latitude, longitude, speed, accuracy,
 * altitude) into a new TrackedLocation, leaving the Location itself untouched.
 */
package com.dradario.familytracker.location.model;

import android.location.Location;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps Location to [TrackedLocation].
 */
public final class TrackedLocationMapper {
    public static final TrackedLocation toTrackedLocation(Location $this$toTrackedLocation) {
        // Fails fast with an exception on a null argument, before any getter is read.
        Intrinsics.checkParameterIsNotNull($this$toTrackedLocation, "$this$toTrackedLocation");
        return new TrackedLocation(
            $this$toTrackedLocation.getTime(),
            $this$toTrackedLocation.getLatitude(),
            $this$toTrackedLocation.getLongitude(),
            $this$toTrackedLocation.getSpeed(),
            $this$toTrackedLocation.getAccuracy(),
            $this$toTrackedLocation.getAltitude()
        );
    }
}
