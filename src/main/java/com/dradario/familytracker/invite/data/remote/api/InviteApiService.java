/*
 * Declares Retrofit calls for invites: a POST that sends a group request body and returns an
 * invite id response, a GET of invite details by id, and a POST that accepts an invite by id.
 */
package com.dradario.familytracker.invite.data.remote.api;

import com.dradario.familytracker.invite.data.remote.GetInviteIdRequest;
import com.dradario.familytracker.invite.data.remote.GetInviteInfoResponse;
import com.dradario.familytracker.invite.data.remote.InviteIdResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface InviteApiService {
    @POST("/v1/invite")
    Single<InviteIdResponse> getInviteId(@Body GetInviteIdRequest getInviteIdRequest);

    @GET("/v1/invite/{inviteID}")
    Single<GetInviteInfoResponse> getInviteInfo(@Path("inviteID") String inviteID);

    /**
     * Uses the same path as the GET above, and no request body is sent.
     */
    @POST("/v1/invite/{inviteID}")
    Completable acceptInvite(@Path("inviteID") String inviteID);
}
