/*
 * Converts a list of location debug entities into LocationDebug models, one per entity;
 * LocationHistoryRepository applies it to each emission from the local source.
 */
package com.dradario.familytracker.business.map.data.repository;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import com.dradario.familytracker.history.data.LocationDebugEntity;
import com.dradario.familytracker.history.data.LocationDebugMapperKt;
import com.dradario.familytracker.map.model.LocationDebug;

final class LocationDebugMapper<T, R> implements Function<List<LocationDebugEntity>, List<LocationDebug>> {
    public static final LocationDebugMapper INSTANCE = new LocationDebugMapper<>();

    @Override
    public List<LocationDebug> apply(List<LocationDebugEntity> entities) {
        // Sized to the input; order is kept and an empty input yields an empty list.
        ArrayList<LocationDebug> items =
                new ArrayList<>(entities.size());
        for (LocationDebugEntity entity : entities) {
            items.add(LocationDebugMapperKt.toLocationDebug(entity));
        }
        return items;
    }
}
