package com.dradario.familytracker.business.map.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Body of POST /v1/location: a batch of points with one battery level for the whole batch.
 */
data class LocationRequest(
    @SerializedName("battery_level") val batteryLevel: Int,
    @SerializedName("coordinates") val coordinates: List<Coordinate>
)

/**
 * One point of a [LocationRequest]: time in epoch milliseconds, state in lower case
 * (idle, walk, ignore), the id of the place it lies in, if any.
 */
data class Coordinate(
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("timestamp") val timestamp: Long,
    @SerializedName("state") val state: String,
    @SerializedName("place_id") val placeId: String?
)
