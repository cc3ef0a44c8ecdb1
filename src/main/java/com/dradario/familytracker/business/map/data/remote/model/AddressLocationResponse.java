/*
 * Gson model of one geocoding result that keeps only its geometry, which is null when absent.
 */
package com.dradario.familytracker.business.map.data.remote.model;

import com.google.gson.annotations.SerializedName;

public final class AddressLocationResponse {

    @SerializedName("geometry")
    private GeometryResponse geometry;

    public final GeometryResponse getGeometry() {
        return geometry;
    }
}
