/*
 * Gson model of a result's geometry; its location is null when the JSON has none.
 */
package com.dradario.familytracker.business.map.data.remote.model;

import com.google.gson.annotations.SerializedName;

public final class GeometryResponse {

    @SerializedName("location")
    private LocationResponse location;

    public final LocationResponse getLocation() {
        return location;
    }
}
