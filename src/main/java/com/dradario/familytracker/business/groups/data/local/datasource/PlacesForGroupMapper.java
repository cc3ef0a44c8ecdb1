/*
 * Rx mapping function that turns a group's stored place rows into domain places element by element
 * in input order; the conversion matches PlaceListMapper's, and RoomPlacesLocalDataSource applies
 * it to one-shot group reads.
 */
package com.dradario.familytracker.business.groups.data.local.datasource;

import com.dradario.familytracker.business.groups.data.local.entity.PlaceEntity;
import com.dradario.familytracker.business.groups.data.local.entity.PlaceMappingKt;
import com.dradario.familytracker.business.groups.domain.model.Place;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

final class PlacesForGroupMapper implements Function<List<PlaceEntity>, List<Place>> {

    public static final PlacesForGroupMapper INSTANCE = new PlacesForGroupMapper();

    @Override
    public List<Place> apply(List<PlaceEntity> placeEntities) {
        // Presized to the input; an empty list maps to an empty list.
        List<Place> places = new ArrayList<>(placeEntities.size());
        for (PlaceEntity placeEntity : placeEntities) {
            places.add(PlaceMappingKt.toPlace(placeEntity));
        }
        return places;
    }
}
