/*
 * Builds a ProfileLocation from a ProfileLocationEntity by passing eight getters positionally to
 * its constructor: date, the two coordinates, speed, accuracy, altitude, state and place id.
 */
package com.dradario.familytracker.history.data;

import com.dradario.familytracker.map.model.ProfileLocation;

import org.jetbrains.annotations.NotNull;

public final class ProfileLocationMapperKt {

    /**
     * Argument order follows ProfileLocation's constructor: date, position, motion, state, placeId.
     */
    @NotNull
    public static final ProfileLocation toProfileLocation(@NotNull ProfileLocationEntity $this$toProfileLocation) {
        // Here the state follows the three motion values, whereas toLocationDebug passes the state
        // before accuracy, altitude and speed, so one call's argument order cannot be copied into
        // the other.
        return new ProfileLocation($this$toProfileLocation.getDate(),
                $this$toProfileLocation.getLatitude(),
                $this$toProfileLocation.getLongitude(),
                $this$toProfileLocation.getSpeed(),
                $this$toProfileLocation.getAccuracy(),
                $this$toProfileLocation.getAltitude(),
                $this$toProfileLocation.getState(),
                $this$toProfileLocation.getPlaceId());
    }
}
