/*
 * Carries location-tracking settings under the key "location". The update, fastest update, group
 * update and max wait intervals are longs, the minimum displacement is a float, and the local stop
 * time is in minutes. There are no setters, so these defaults stand unless the fields are filled
 * from outside the class.
 */
package com.dradario.familytracker.promo.config;

import com.dradario.custompromos.Keyed;
import com.dradario.custompromos.bindings.FieldName;

import java.io.Serializable;

public final class LocationPromoConfig implements Keyed, Serializable {
    private final String key = "location";
    /**
     * No unit is given for the four intervals, and all of them default to 60, so only their names
     * tell them apart.
     */
    @FieldName("update_interval")
    private long updateInterval = 60;
    @FieldName("fastest_update_interval")
    private long fastestUpdateInterval = 60;
    @FieldName("smallest_displacement")
    private float smallestDisplacement = 25;
    @FieldName("group_location_update_interval")
    private long groupLocationUpdateInterval = 60;
    @FieldName("max_wait_time")
    private long maxWaitTime = 60;
    @FieldName("local_stop_time_minutes")
    private int localStopTimeMinutes = 7;

    public final long getFastestUpdateInterval() {
        return fastestUpdateInterval;
    }

    public final long getGroupLocationUpdateInterval() {
        return groupLocationUpdateInterval;
    }

    @Override public String getKey() {
        return key;
    }

    public final int getLocalStopTimeMinutes() {
        return localStopTimeMinutes;
    }

    public final long getMaxWaitTime() {
        return maxWaitTime;
    }

    public final float getSmallestDisplacement() {
        return smallestDisplacement;
    }

    public final long getUpdateInterval() {
        return updateInterval;
    }
}
