/*
 * Converts a stored PlaceEntity into a domain Place, copying every field across in the Place
 * constructor's order and turning the stored type string into a PlaceType through
 * PlaceType.Companion.fromType.
 */
package com.dradario.familytracker.business.groups.data.local.entity;

import com.dradario.familytracker.business.groups.domain.model.Place;
import com.dradario.familytracker.business.groups.domain.model.PlaceType;

public final class PlaceMappingKt {

    public static final Place toPlace(PlaceEntity placeEntity) {
        return new Place(
                placeEntity.getId(),
                placeEntity.getGroupId(),
                placeEntity.getName(),
                placeEntity.getAddress(),
                placeEntity.getLat(),
                placeEntity.getLng(),
                placeEntity.getRadius(),
                PlaceType.Companion.fromType(placeEntity.getType()));
    }
}
