/*
 * Declares, for Retrofit, two geocoding calls that each post a JSON request body to the backend
 * and return the decoded reply as a single RxJava value.
 */
package com.dradario.familytracker.business.map.data.remote.api;

import com.dradario.familytracker.business.map.data.remote.model.GeocodedAddressResponse;
import com.dradario.familytracker.business.map.data.remote.model.GeocodedLocationResponse;
import com.dradario.familytracker.business.map.data.remote.model.GeocodingRequest;
import com.dradario.familytracker.business.map.data.remote.model.ReverseGeocodingRequest;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Defines a REST requests interface to google api server
 *
 */
public interface GoogleApiService {

    /**
     * Address text in, coordinates out.
     */
    @POST("/v1/location/geocoding")
    Single<GeocodedLocationResponse> getGeocodedLocation(@Body GeocodingRequest request);

    /**
     * Coordinates in, address out.
     */
    @POST("/v1/location/reverseGeocoding")
    Single<GeocodedAddressResponse> getGeocodedAddress(@Body ReverseGeocodingRequest request);
}
