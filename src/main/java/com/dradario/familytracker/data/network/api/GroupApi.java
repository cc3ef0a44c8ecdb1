/*
 * Declares the Retrofit endpoints for groups: list the caller's groups, create a group from a
 * request body, and remove one user from a group. Each call returns an RxJava type that carries
 * the server's reply.
 */
package com.dradario.familytracker.data.network.api;

import com.dradario.familytracker.data.network.model.CreateGroupRequest;
import com.dradario.familytracker.data.network.model.GroupResponse;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Path;

public interface GroupApi {
    @retrofit2.http.GET("/v1/groups")
    io.reactivex.Single<List<GroupResponse>> getGroups();
    
    @POST("/v1/groups")
    io.reactivex.Single<GroupResponse> createGroup(@retrofit2.http.Body CreateGroupRequest request);

    /**
     * Both path values are placed into the URL; no body is sent, and the Completable reports only
     * success or failure.
     */
    @retrofit2.http.DELETE("/v1/groups/{groupID}/user/{userID}")
    io.reactivex.Completable removeUser(@Path("groupID") String groupId, @Path("userID") String userId);
}
