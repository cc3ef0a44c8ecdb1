package com.dradario.familytracker.business.map.data.remote.model;

import com.dradario.familytracker.network.google.response.ApiResponse;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * Answer of the geocoding endpoint, in the shape of Google's Geocoding API.
 */
public final class GeocodedLocationResponse extends ApiResponse {

    @SerializedName("results")
    private List<AddressLocationResponse> results;

    public final List<AddressLocationResponse> getResults() {
        return results != null ? results : Collections.emptyList();
    }
}
