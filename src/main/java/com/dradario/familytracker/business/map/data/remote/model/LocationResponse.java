/*
 * Gson model of a point read from the "lat" and "lng" JSON fields; a field absent from the JSON
 * reads as 0.0.
 */
package com.dradario.familytracker.business.map.data.remote.model;

import com.google.gson.annotations.SerializedName;

public final class LocationResponse {

    @SerializedName("lat")
    private double latitude;

    @SerializedName("lng")
    private double longitude;

    public final double getLatitude() {
        return latitude;
    }

    public final double getLongitude() {
        return longitude;
    }
}
