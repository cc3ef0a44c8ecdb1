package com.dradario.familytracker.data.repository;

import com.dradario.familytracker.business.groups.domain.model.BorderCrossedAction;
import com.dradario.familytracker.business.groups.domain.model.Place;
import com.dradario.familytracker.business.groups.domain.model.PlaceArgs;

public interface PlaceRepository {

    j.b.b updatePlace(Place place);

    j.b.b createPlace(String groupId, PlaceArgs args);

    j.b.b deletePlace(String placeId);

    /**
     * The timestamp is passed on unchanged as the request body, in whatever unit the caller uses.
     */
    j.b.b notifyPlaceAction(String placeId, BorderCrossedAction action, long timestamp);
}
