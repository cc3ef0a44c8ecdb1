/*
 * Extracts coordinates from a forward-geocoding response as a (latitude, longitude) pair wrapped
 * in a Maybe. Only the first result is read, following its geometry down to its location. A
 * missing link at any level gives an empty Maybe instead of an error.
 */
package com.dradario.familytracker.business.map.data.repository;

import com.dradario.familytracker.business.map.data.remote.model.AddressLocationResponse;
import com.dradario.familytracker.business.map.data.remote.model.GeocodedLocationResponse;
import com.dradario.familytracker.business.map.data.remote.model.GeometryResponse;
import com.dradario.familytracker.business.map.data.remote.model.LocationResponse;

import io.reactivex.Maybe;
import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

final class LocationMapper implements Function<GeocodedLocationResponse, Maybe<Pair<Double, Double>>> {

    public static final LocationMapper INSTANCE = new LocationMapper();

    @Override
    public Maybe<Pair<Double, Double>> apply(GeocodedLocationResponse it) {
        // Returning null from the callable makes the Maybe complete empty, which is how a missing
        // location is reported.
        return Maybe.fromCallable(() -> {
                    AddressLocationResponse addressLocation = CollectionsKt.firstOrNull(it.getResults());
                    GeometryResponse geometry = addressLocation != null ? addressLocation.getGeometry() : null;
                    LocationResponse location = geometry != null ? geometry.getLocation() : null;
                    // The pair's first value is latitude and its second is longitude.
                    return location != null ? new Pair<>(location.getLatitude(), location.getLongitude()) : null;
                }
        );
    }
}
