package com.dradario.familytracker.data.repository;

import com.dradario.familytracker.business.groups.domain.model.BorderCrossedAction;
import com.dradario.familytracker.business.groups.domain.model.Place;
import com.dradario.familytracker.business.groups.domain.model.PlaceArgs;
import com.dradario.familytracker.data.network.api.PlaceApi;
import com.dradario.familytracker.data.network.model.CreatePlaceRequest;
import com.dradario.familytracker.data.network.model.NotifyBorderCrossedRequest;

import l.j0.d.Intrinsics;

/**
 * Turns domain places into request bodies and hands each to the place API; it adds no retries,
 * caching or batching of its own.
 */
public final class PlaceRepositoryImpl implements PlaceRepository {

    private final PlaceApi apiService;

    public PlaceRepositoryImpl(PlaceApi apiService) {
        Intrinsics.b(apiService, "apiService");
        this.apiService = apiService;
    }

    @Override
    public j.b.b updatePlace(final Place place) {
        Intrinsics.b(place, "place");
        // Update reuses the create body; the group id comes from the place itself, and the place
        // id goes only into the path.
        final CreatePlaceRequest request = new CreatePlaceRequest(
                place.getGroupId(),
                place.getName(),
                place.getAddress(),
                place.getType().getValue(),
                place.getLat(),
                place.getLng(),
                place.getRadius()
        );
        return this.apiService.updatePlace(place.getId(), request);
    }

    @Override
    public j.b.b deletePlace(final String placeId) {
        Intrinsics.b(placeId, "placeId");
        return this.apiService.deletePlace(placeId);
    }

    @Override
    public j.b.b notifyPlaceAction(
            final String placeId,
            final BorderCrossedAction action, long timestamp
    ) {
        Intrinsics.b(placeId, "placeId");
        Intrinsics.b(action, "action");
        // Only the action's value string reaches the path; the timestamp is the sole body field.
        return this.apiService.notifyBorderCrossed(placeId, action.getValue(),
                new NotifyBorderCrossedRequest(timestamp));
    }

    @Override
    public j.b.b createPlace(final String groupId, final PlaceArgs args) {
        Intrinsics.b(groupId, "groupId");
        Intrinsics.b(args, "args");
        // Create takes the group id from the argument, not from args, and sends no place id.
        final CreatePlaceRequest request = new CreatePlaceRequest(
                groupId,
                args.getName(),
                args.getAddress(),
                args.getType().getValue(),
                args.getLat(),
                args.getLng(),
                args.getRadius()
        );
        return this.apiService.createPlace(request);
    }
}
