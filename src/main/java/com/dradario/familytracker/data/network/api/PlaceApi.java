/*
 * Declares the Retrofit endpoints for saved places: create, update and delete a place, and report
 * a border crossing for a place. Every call returns an RxJava Completable, so callers learn only
 * whether the request succeeded or failed.
 */
package com.dradario.familytracker.data.network.api;

import com.dradario.familytracker.data.network.model.CreatePlaceRequest;
import com.dradario.familytracker.data.network.model.NotifyBorderCrossedRequest;

import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface PlaceApi {

    @POST("/v1/location/place")
    io.reactivex.Completable createPlace(@retrofit2.http.Body CreatePlaceRequest request);

    /**
     * This path has no leading slash, unlike the others here, so Retrofit resolves it relative to
     * the base URL's path instead of from the host root.
     */
    @PUT("v1/location/place/{placeID}")
    io.reactivex.Completable updatePlace(@Path("placeID") String id, @retrofit2.http.Body CreatePlaceRequest request);

    @retrofit2.http.DELETE("/v1/location/place/{placeID}")
    io.reactivex.Completable deletePlace(@Path("placeID") String placeId);

    /**
     * The action segment is a plain string that the caller fills in; the crossing time travels in
     * the body.
     */
    @POST("/v1/location/place/{placeID}/{action}")
    io.reactivex.Completable notifyBorderCrossed(@Path("placeID") String placeId,
                          @Path("action") String action,
                          @retrofit2.http.Body NotifyBorderCrossedRequest request);
}
