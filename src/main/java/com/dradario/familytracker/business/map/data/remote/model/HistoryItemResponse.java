/*
 * Gson model of one history point. Latitude, longitude and timestamp are primitives, so when
 * absent they read as 0 instead of failing. Strings stay null when absent; HistoryItemMapperKt
 * replaces a null state, and a null date in the cached entity.
 */
package com.dradario.familytracker.business.map.data.remote.model;

import com.google.gson.annotations.SerializedName;

/**
 * One point of a user's location history (GET /v1/location/history, /v1/location/history/geo).
 */
public final class HistoryItemResponse {

    @SerializedName("user_id")
    private String userId;

    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    /**
     * Epoch milliseconds.
     */
    @SerializedName("timestamp")
    private long timestamp;

    /**
     * Text form of the point's date, passed to the cached entity unchanged.
     */
    @SerializedName("date")
    private String date;

    /**
     * IDLE, WALK or IGNORE, in any case.
     */
    @SerializedName("state")
    private String state;

    @SerializedName("address")
    private String address;

    @SerializedName("place_id")
    private String placeId;

    public final String getUserId() {
        return userId;
    }

    public final double getLatitude() {
        return latitude;
    }

    public final double getLongitude() {
        return longitude;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final String getDate() {
        return date;
    }

    public final String getState() {
        return state;
    }

    public final String getAddress() {
        return address;
    }

    public final String getPlaceId() {
        return placeId;
    }
}
