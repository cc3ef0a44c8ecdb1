/*
 * Besides the shared ApiResponse fields, holds the results, read as an empty list when missing,
 * and an optional plus code that stays null when absent. An empty getResults() therefore marks an
 * answer without addresses.
 */
package com.dradario.familytracker.business.map.data.remote.model;

import com.dradario.familytracker.network.google.response.ApiResponse;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * Answer of the reverse geocoding endpoint, in the shape of Google's Geocoding API.
 */
public final class GeocodedAddressResponse extends ApiResponse {

    @SerializedName("results")
    private List<Address> results;

    @SerializedName("plus_code")
    private PlusCode plusCode;

    public final List<Address> getResults() {
        return results != null ? results : Collections.emptyList();
    }

    public final PlusCode getPlusCode() {
        return plusCode;
    }
}
