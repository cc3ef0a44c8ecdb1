package com.dradario.familytracker.business.map.data.remote.datasource;

import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;

import com.dradario.familytracker.business.map.data.remote.model.GeocodedAddressResponse;
import com.dradario.familytracker.business.map.data.remote.model.GeocodedLocationResponse;

import io.reactivex.Single;

/**
 * Defines a data source for remote requests that return a list of address predictions and the 
 * geocoded addresses and coordinates
 *
 */
public interface GoogleApiRemoteDataSource {

    /**
     * Latitude and longitude only bias results toward that point; they do not restrict them.
     */
    Single<FindAutocompletePredictionsResponse> getPlacePredictions(String text,
                                                                    double latitude,
                                                                    double longitude);

    /**
     * Emits one reverse-geocoded address for the coordinate pair.
     */
    Single<GeocodedAddressResponse> getGeocodedAddress(double latitude, double longitude);

    /**
     * addressName is free text; result language follows the device locale.
     */
    Single<GeocodedLocationResponse> getGeocodedLocation(String addressName);
}
