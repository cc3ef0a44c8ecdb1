/*
 * A Callable that builds a Place from PlaceArgs, a place id and a group id through
 * PlaceMapperKt.toPlace, for use with Single.fromCallable in PlacesRepository.update.
 */
package com.dradario.familytracker.business.groups.data.repository;

import com.dradario.familytracker.business.groups.domain.model.Place;
import com.dradario.familytracker.business.groups.domain.model.PlaceArgs;
import com.dradario.familytracker.business.groups.domain.model.PlaceMapperKt;

import java.util.concurrent.Callable;

final class PlaceCreateCallable implements Callable<Place> {
    PlaceCreateCallable(PlaceArgs args, String placeId, String groupId) {
        this.args = args;
        this.placeId = placeId;
        this.groupId = groupId;
    }

    @Override
    public final Place call() {
        // Runs once per subscription, and an exception from toPlace becomes the Single's error.
        return PlaceMapperKt.toPlace(args, placeId, groupId);
    }

    final PlaceArgs args;
    final String placeId;
    final String groupId;
}
