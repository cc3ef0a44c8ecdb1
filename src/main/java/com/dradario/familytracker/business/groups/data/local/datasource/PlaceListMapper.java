/*
 * Rx mapping function that turns a list of stored place rows into domain places with one
 * PlaceMappingKt.toPlace call per element, keeping input order.
 */
package com.dradario.familytracker.business.groups.data.local.datasource;

import com.dradario.familytracker.business.groups.data.local.entity.PlaceEntity;
import com.dradario.familytracker.business.groups.data.local.entity.PlaceMappingKt;
import com.dradario.familytracker.business.groups.domain.model.Place;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

final class PlaceListMapper implements Function<List<PlaceEntity>, List<Place>> {

    /**
     * Stateless, so one shared instance serves every map call.
     */
    public static final PlaceListMapper INSTANCE = new PlaceListMapper();

    @Override
    public List<Place> apply(List<PlaceEntity> placeEntities) {
        // Presized to the input; a null list throws here, and an empty one yields an empty list.
        List<Place> places = new ArrayList<>(placeEntities.size());
        for (PlaceEntity placeEntity : placeEntities) {
            places.add(PlaceMappingKt.toPlace(placeEntity));
        }
        return places;
    }
}
