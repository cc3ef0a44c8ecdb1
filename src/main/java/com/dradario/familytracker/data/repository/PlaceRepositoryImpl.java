/*
 * Implements the place operations by turning domain objects into request bodies and passing them
 * to the place API. Create and update send the same request shape. Update takes the group and all
 * fields from an existing place and targets it by id. Create takes the group id separately and the
 * other fields from the arguments. Each method returns the API's Completable directly, so the
 * request is made when the caller subscribes.
 */
package com.dradario.familytracker.data.repository;

import com.dradario.familytracker.business.groups.domain.model.BorderCrossedAction;
import com.dradario.familytracker.business.groups.domain.model.Place;
import com.dradario.familytracker.business.groups.domain.model.PlaceArgs;
import com.dradario.familytracker.data.network.api.PlaceApi;
import com.dradario.familytracker.data.network.model.CreatePlaceRequest;
import com.dradario.familytracker.data.network.model.NotifyBorderCrossedRequest;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceRepositoryImpl implements PlaceRepository {

    private final PlaceApi apiService;

    /**
     * The API is supplied from outside, must be non-null, and is kept for the life of the
     * repository.
     */
    public PlaceRepositoryImpl(PlaceApi apiService) {
        Intrinsics.checkParameterIsNotNull(apiService, "apiService");
        this.apiService = apiService;
    }

    @Override
    public io.reactivex.Completable updatePlace(final Place place) {
        Intrinsics.checkParameterIsNotNull(place, "place");
        // The type is sent as its string value, and lat and lng fill latitude and longitude. If
        // any of the four strings is null, the request constructor throws here, before any network
        // call.
        final CreatePlaceRequest request = new CreatePlaceRequest(
                place.getGroupId(),
                place.getName(),
                place.getAddress(),
                place.getType().getValue(),
                place.getLat(),
                place.getLng(),
                place.getRadius()
        );
        // The place id travels only in the URL path; the body has no id field.
        return this.apiService.updatePlace(place.getId(), request);
    }

    @Override
    public io.reactivex.Completable deletePlace(final String placeId) {
        Intrinsics.checkParameterIsNotNull(placeId, "placeId");
        return this.apiService.deletePlace(placeId);
    }

    @Override
    public io.reactivex.Completable notifyPlaceAction(
            final String placeId,
            final BorderCrossedAction action, long timestamp
    ) {
        Intrinsics.checkParameterIsNotNull(placeId, "placeId");
        Intrinsics.checkParameterIsNotNull(action, "action");
        // The action is sent as its string value in the URL path, and the timestamp goes into the
        // body unchanged.
        return this.apiService.notifyBorderCrossed(placeId, action.getValue(),
                new NotifyBorderCrossedRequest(timestamp));
    }

    @Override
    public io.reactivex.Completable createPlace(final String groupId, final PlaceArgs args) {
        Intrinsics.checkParameterIsNotNull(groupId, "groupId");
        Intrinsics.checkParameterIsNotNull(args, "args");
        // Same request shape as in updatePlace, but the group id comes from the parameter, not
        // from args.
        final CreatePlaceRequest request = new CreatePlaceRequest(
                groupId,
                args.getName(),
                args.getAddress(),
                args.getType().getValue(),
                args.getLat(),
                args.getLng(),
                args.getRadius()
        );
        // A new place has no id yet, so the create endpoint takes no path variable.
        return this.apiService.createPlace(request);
    }
}
