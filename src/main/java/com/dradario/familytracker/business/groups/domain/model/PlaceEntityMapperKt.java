/*
 * Converts a domain Place into a PlaceEntity, copying every field in constructor order and storing
 * the place type as its string value instead of the PlaceType object.
 */
package com.dradario.familytracker.business.groups.domain.model;

import com.dradario.familytracker.business.groups.data.local.entity.PlaceEntity;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceEntityMapperKt {
    /**
     * getType() is non-null by the Place constructor, so getValue() always has a type to read;
     * only a null receiver is rejected here.
     */
    public static final PlaceEntity toPlaceEntity(com.dradario.familytracker.business.groups.domain.model.Place $this$toPlaceEntity) {
        Intrinsics.checkParameterIsNotNull($this$toPlaceEntity, "$this$toPlaceEntity");
        return new PlaceEntity(
                $this$toPlaceEntity.getId(),
                $this$toPlaceEntity.getGroupId(),
                $this$toPlaceEntity.getName(),
                $this$toPlaceEntity.getAddress(),
                $this$toPlaceEntity.getLat(),
                $this$toPlaceEntity.getLng(),
                $this$toPlaceEntity.getRadius(),
                $this$toPlaceEntity.getType().getValue()
        );
    }
}
