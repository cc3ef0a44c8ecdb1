/*
 * Declares place operations on domain types: update a place, create one under a group, delete one,
 * and report a border crossing with its action and time. Each method returns an RxJava Completable
 * that signals only success or failure.
 */
package com.dradario.familytracker.data.repository;

import com.dradario.familytracker.business.groups.domain.model.BorderCrossedAction;
import com.dradario.familytracker.business.groups.domain.model.Place;
import com.dradario.familytracker.business.groups.domain.model.PlaceArgs;

public interface PlaceRepository {

    io.reactivex.Completable updatePlace(Place place);

    io.reactivex.Completable createPlace(String groupId, PlaceArgs args);

    io.reactivex.Completable deletePlace(String placeId);

    io.reactivex.Completable notifyPlaceAction(String placeId, BorderCrossedAction action, long timestamp);
}
