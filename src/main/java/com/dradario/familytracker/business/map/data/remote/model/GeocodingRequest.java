package com.dradario.familytracker.business.map.data.remote.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of POST /v1/location/geocoding: an address to find, and the language of the answer.
 */
public final class GeocodingRequest {

    @SerializedName("address_name")
    private final String addressName;

    @SerializedName("language")
    private final String language;

    public GeocodingRequest(String addressName, String language) {
        this.addressName = addressName;
        this.language = language;
    }
}
