/*
 * Builds a LocationDebug from a LocationDebugEntity and reorders the trailing fields: the entity's
 * speed, placeId, accuracy, altitude become accuracy, altitude, speed, placeId. Accuracy and speed
 * are both float, so a mix-up between them would still compile.
 */
package com.dradario.familytracker.history.data;

import com.dradario.familytracker.map.model.LocationDebug;

import org.jetbrains.annotations.NotNull;

public final class LocationDebugMapperKt {

    @NotNull
    public static final LocationDebug toLocationDebug(@NotNull LocationDebugEntity $this$toLocationDebug) {
        return new LocationDebug($this$toLocationDebug.getDate(),
                $this$toLocationDebug.getLatitude(),
                $this$toLocationDebug.getLongitude(),
                $this$toLocationDebug.getHistoryState(),
                $this$toLocationDebug.getAccuracy(),
                $this$toLocationDebug.getAltitude(),
                $this$toLocationDebug.getSpeed(),
                $this$toLocationDebug.getPlaceId());
    }
}
