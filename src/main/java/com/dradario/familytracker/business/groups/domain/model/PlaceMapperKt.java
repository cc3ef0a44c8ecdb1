/*
 * Builds a domain Place from PlaceArgs plus a caller-supplied id and group id, copying name,
 * address, coordinates, radius and type unchanged.
 */
package com.dradario.familytracker.business.groups.domain.model;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceMapperKt {
    /**
     * id comes before groupId, as in the Place constructor, and both must be non-null; coordinates
     * and radius are copied exactly, so the result compared with a Place of the same lat, lng and
     * radius gives hasLocationChanged false.
     */
    public static final com.dradario.familytracker.business.groups.domain.model.Place toPlace(com.dradario.familytracker.business.groups.domain.model.PlaceArgs $this$toPlace, String id, String groupId) {
        Intrinsics.checkParameterIsNotNull($this$toPlace, "$this$toPlace");
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(groupId, "groupId");
        return new com.dradario.familytracker.business.groups.domain.model.Place(
                id,
                groupId,
                $this$toPlace.getName(),
                $this$toPlace.getAddress(),
                $this$toPlace.getLat(),
                $this$toPlace.getLng(),
                $this$toPlace.getRadius(),
                $this$toPlace.getType()
        );
    }
}
