/*
 * Declares, for Retrofit, the location endpoints: one upload that only signals completion, and
 * three reads for a user's history in a time window, a user's latest point, and the positions of a
 * group's members.
 */
package com.dradario.familytracker.business.map.data.remote.api;

import com.dradario.familytracker.business.map.data.remote.model.HistoryItemResponse;
import com.dradario.familytracker.business.map.data.remote.model.LocationHistoryResponse;
import com.dradario.familytracker.business.map.data.remote.model.LocationRequest;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Defines a REST requests interface to update device location
 *
 */
public interface LocationApiService {

    /**
     * Completes or fails; no response body is read.
     */
    @POST("/v1/location")
    Completable uploadLocation(@Body LocationRequest request);

    /**
     * Time bounds travel as epoch-millisecond longs; the Retrofit data source converts its Date
     * arguments with getTime() before calling.
     */
    @GET("/v1/location/history")
    Single<List<HistoryItemResponse>> getHistory(@Query("userID") String userId,
                                                 @Query("groupID") String groupId,
                                                 @Query("historyFrom") long historyFrom,
                                                 @Query("historyTo") long historyTo);

    @GET("/v1/location/history/geo")
    Single<HistoryItemResponse> getLatestLocation(@Query("userID") String userId);

    /**
     * The group ID goes into the URL path, not a query parameter.
     */
    @GET("/v1/location/group/{groupID}")
    Single<List<LocationHistoryResponse>> getGroupLocations(@Path("groupID") String groupId);
}
