/*
 * Converts one server place into a domain Place, copying its fields and turning the type string
 * into a PlaceType through the companion lookup.
 */
package com.dradario.familytracker.data.network.model;

import com.dradario.familytracker.business.groups.domain.model.Place;
import com.dradario.familytracker.business.groups.domain.model.PlaceType;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceMappersKt {
    public static final Place toPlace(final PlaceResponse $this$toPlace) {
        Intrinsics.checkParameterIsNotNull($this$toPlace, "$this$toPlace");
        // The constructor takes latitude before longitude, which is the reverse of the response's
        // declared field order.
        return new Place($this$toPlace.getId(), $this$toPlace.getGroupId(),
                $this$toPlace.getName(),
                $this$toPlace.getAddress(), $this$toPlace.getLatitude(), $this$toPlace.getLongitude(),
                $this$toPlace.getRadius(),
                PlaceType.Companion.fromValue($this$toPlace.getType()));
    }
}
