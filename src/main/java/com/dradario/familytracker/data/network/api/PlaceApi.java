package com.dradario.familytracker.data.network.api;

import com.dradario.familytracker.data.network.model.CreatePlaceRequest;
import com.dradario.familytracker.data.network.model.NotifyBorderCrossedRequest;

import p.b0.m_2;
import p.b0.n_2;
import p.b0.q_2;

/**
 * Create sends the group id inside the body; update, delete and notify name an existing place by
 * its id in the path.
 */
public interface PlaceApi {

    @m_2("/v1/location/place")
    j.b.b createPlace(@p.b0.a CreatePlaceRequest request);

    @n_2("v1/location/place/{placeID}")
    j.b.b updatePlace(@q_2("placeID") String id, @p.b0.a CreatePlaceRequest request);

    @p.b0.b("/v1/location/place/{placeID}")
    j.b.b deletePlace(@q_2("placeID") String placeId);

    /**
     * The action segment carries the action's value string, so each action reaches its own path
     * under the place.
     */
    @m_2("/v1/location/place/{placeID}/{action}")
    j.b.b notifyBorderCrossed(@q_2("placeID") String placeId,
                          @q_2("action") String action,
                          @p.b0.a NotifyBorderCrossedRequest request);
}
