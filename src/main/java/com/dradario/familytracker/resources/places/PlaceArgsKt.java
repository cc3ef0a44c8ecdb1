/*
 * Builds a PlaceArgs from the current details screen state and a place type, copying the name,
 * address, latitude, longitude and radius across.
 */
package com.dradario.familytracker.resources.places;

import com.dradario.familytracker.business.groups.domain.model.PlaceArgs;
import com.dradario.familytracker.business.groups.domain.model.PlaceType;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceArgsKt {
    public static final PlaceArgs toPlaceArgs(DetailsCurrentScreenState $this$toPlaceArgs, PlaceType type) {
        Intrinsics.checkParameterIsNotNull($this$toPlaceArgs, "$this$toPlaceArgs");
        // A null type becomes PlaceType.OTHER.
        return new PlaceArgs($this$toPlaceArgs.getName(), $this$toPlaceArgs.getAddress(), type != null ? type : PlaceType.OTHER, $this$toPlaceArgs.getLatitude(), $this$toPlaceArgs.getLongitude(), $this$toPlaceArgs.getRadius());
    }
}
