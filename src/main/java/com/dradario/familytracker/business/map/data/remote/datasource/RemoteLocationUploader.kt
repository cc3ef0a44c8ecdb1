/*
 * Converts a batch of profile locations plus the battery level into one LocationRequest and hands
 * it to the location API, returning that call's Completable.
 */
package com.dradario.familytracker.business.map.data.remote.datasource

import com.dradario.familytracker.business.map.data.remote.api.LocationApiService as LocationApi
import com.dradario.familytracker.business.map.data.remote.model.Coordinate
import com.dradario.familytracker.business.map.data.remote.model.LocationRequest
import com.dradario.familytracker.map.model.ProfileLocation
import io.reactivex.Completable
import java.util.Locale

class RemoteLocationUploader(private val api: LocationApi) : LocationUploader {

    override fun send(locations: List<ProfileLocation>, battery: Int): Completable =
        api.uploadLocation(toRemoteBatch(locations, battery))

    private fun toRemoteBatch(
        locations: List<ProfileLocation>,
        battery: Int
    ) = LocationRequest(
        batteryLevel = battery,
        coordinates = locations.map {
            Coordinate(
                latitude = it.latitude,
                longitude = it.longitude,
                timestamp = it.date.time,
                state = it.state.value.lowercase(Locale.US),
                placeId = it.placeId
            )
        }
    )
}
