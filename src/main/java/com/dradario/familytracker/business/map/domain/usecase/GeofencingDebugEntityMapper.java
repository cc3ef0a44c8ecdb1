/*
 * Builds a GeofencingDebug from a place and one stored geofencing debug record. The place supplies
 * the name, and the record supplies the action and a timestamp that is turned into a Date.
 */
package com.dradario.familytracker.business.map.domain.usecase;

import com.dradario.familytracker.business.groups.domain.model.Place;
import com.dradario.familytracker.history.data.GeofencingDebugEntity;
import com.dradario.familytracker.map.model.GeofencingDebug;
import io.reactivex.functions.Function;
import java.util.Date;
import kotlin.jvm.internal.Intrinsics;

final class GeofencingDebugEntityMapper implements Function<Place, GeofencingDebug> {

    /**
     * The record is fixed when the mapper is built, so each record needs its own mapper.
     */
    final GeofencingDebugEntity entity;

    GeofencingDebugEntityMapper(GeofencingDebugEntity entity) {
        this.entity = entity;
    }

    public final GeofencingDebug apply(Place it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return new GeofencingDebug(it.getName(), entity.getAction(), new Date(entity.getTimestamp()));
    }
}
