/*
 * Rx mapping function that converts one stored place row into a domain Place by delegating to
 * PlaceMappingKt.toPlace; RoomPlacesLocalDataSource uses it for single-row lookups.
 */
package com.dradario.familytracker.business.groups.data.local.datasource;

import com.dradario.familytracker.business.groups.data.local.entity.PlaceEntity;
import com.dradario.familytracker.business.groups.data.local.entity.PlaceMappingKt;
import com.dradario.familytracker.business.groups.domain.model.Place;

import io.reactivex.functions.Function;

final class PlaceMapper implements Function<PlaceEntity, Place> {

    /**
     * Stateless shared instance.
     */
    public static final PlaceMapper INSTANCE = new PlaceMapper();

    @Override
    public Place apply(PlaceEntity it) {
        return PlaceMappingKt.toPlace(it);
    }
}
