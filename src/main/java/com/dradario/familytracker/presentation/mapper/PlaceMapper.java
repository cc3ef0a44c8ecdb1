/*
 * Converts a Place into a place map marker carrying its id, coordinates, name and radius, with an
 * icon chosen from the place type. As in the other mappers, supports guards the unchecked cast in
 * map.
 */
package com.dradario.familytracker.presentation.mapper;

import com.dradario.familytracker.business.groups.domain.model.Place;
import com.dradario.familytracker.business.groups.domain.model.PlaceType;
import com.dradario.familytracker.resources4.Drawables;
import com.dradario.familytracker.map.model2.MarkerModel;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class PlaceMapper implements Mapper<MarkerModel.Place> {

    @Override
    public MarkerModel.Place map(Object item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        Place place = (Place) item;
        return new MarkerModel.Place(
                place.getId(),
                place.getLat(),
                place.getLng(),
                place.getName(),
                place.getRadius(),
                iconForPlaceType(place.getType())
        );
    }

    @Override
    public boolean supports(Object item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        return item instanceof Place;
    }

    /**
     * Each listed PlaceType constant has its own marker drawable. A type with no case falls
     * through to the exception, and a null type fails in the switch itself with a
     * NullPointerException.
     */
    private int iconForPlaceType(PlaceType placeType) {
        switch (placeType) {
            case HOME: return Drawables.ic_marker_home;
            case WORK: return Drawables.ic_marker_work;
            case SCHOOL: return Drawables.ic_marker_school;
            case STORE: return Drawables.ic_marker_store;
            case OTHER: return Drawables.ic_marker_other;
        }
        throw new NoWhenBranchMatchedException();
    }
}
