/*
 * Gson model of a member's latest point. The date is parsed by the Gson instance's Date handling
 * and is null when absent, while a missing latitude or longitude reads as 0.
 */
package com.dradario.familytracker.business.map.data.remote.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * The latest point of one group member (GET /v1/location/group/{groupID}).
 */
public final class LocationHistoryResponse {

    @SerializedName("user_id")
    private String userId;

    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    /**
     * ISO-8601 in the JSON.
     */
    @SerializedName("date")
    private Date date;

    public final String getUserId() {
        return userId;
    }

    public final double getLatitude() {
        return latitude;
    }

    public final double getLongitude() {
        return longitude;
    }

    public final Date getDate() {
        return date;
    }
}
