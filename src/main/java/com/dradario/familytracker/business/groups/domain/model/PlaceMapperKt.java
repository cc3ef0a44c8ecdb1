package com.dradario.familytracker.business.groups.domain.model;

import l.j0.d.Intrinsics;

public final class PlaceMapperKt {
    /**
     * The id and groupId come from the caller, and every other field is copied from the args
     * unchanged.
     */
    public static final com.dradario.familytracker.business.groups.domain.model.Place toPlace(com.dradario.familytracker.business.groups.domain.model.PlaceArgs $this$toPlace, String id, String groupId) {
        Intrinsics.b($this$toPlace, "$this$toPlace");
        Intrinsics.b(id, "id");
        Intrinsics.b(groupId, "groupId");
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
