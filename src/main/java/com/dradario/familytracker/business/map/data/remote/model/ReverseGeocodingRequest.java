package com.dradario.familytracker.business.map.data.remote.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of POST /v1/location/reverseGeocoding: a point to name, and the language of the answer.
 */
public final class ReverseGeocodingRequest {

    @SerializedName("latitude")
    private final double latitude;

    @SerializedName("longitude")
    private final double longitude;

    @SerializedName("language")
    private final String language;

    public ReverseGeocodingRequest(double latitude, double longitude, String language) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.language = language;
    }
}
