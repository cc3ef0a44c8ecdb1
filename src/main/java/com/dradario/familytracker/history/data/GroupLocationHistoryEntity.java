/*
 * Holds one immutable group location record: an entity id, the id of the group it belongs to, a
 * latitude/longitude pair and the Date it was taken. Instances are built through the constructor
 * and read through getters. GroupLocationHistoryMapperKt.toLocationHistory turns them into the map
 * model's GroupLocationHistory. Equality and hashing cover all five fields, so two records with
 * the same values are interchangeable in sets and map keys.
 */
package com.dradario.familytracker.history.data;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class GroupLocationHistoryEntity {

    @NotNull
    private final String entityId;

    @NotNull
    private final String groupId;

    private final double latitude;

    private final double longitude;

    @NotNull
    private final Date date;

    public GroupLocationHistoryEntity(@NotNull final String entityId,
                                      @NotNull final String groupId,
                                      final double latitude,
                                      final double longitude,
                                      @NotNull final Date date) {

        this.entityId = entityId;
        this.groupId = groupId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.date = date;
    }

    @NotNull
    public final String getEntityId() {
        return entityId;
    }

    @NotNull
    public final String getGroupId() {
        return groupId;
    }

    public final double getLatitude() {
        return latitude;
    }

    public final double getLongitude() {
        return longitude;
    }

    @NotNull
    public final Date getDate() {
        return date;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GroupLocationHistoryEntity)) return false;
        GroupLocationHistoryEntity that = (GroupLocationHistoryEntity) other;
        // Coordinates are compared with Double.compare rather than ==, so two NaN latitudes count
        // as equal while 0.0 and -0.0 do not; this matches Double.hashCode below, so equal objects
        // always get equal hashes.
        return Intrinsics.areEqual(entityId, that.entityId) &&
                Intrinsics.areEqual(groupId, that.groupId) &&
                Double.compare(latitude, that.latitude) == 0 &&
                Double.compare(longitude, that.longitude) == 0 &&
                Intrinsics.areEqual(date, that.date);
    }

    @Override
    public int hashCode() {
        // The hash is built with the usual 31-multiplier chain in the same field order as equals;
        // a null field contributes 0 even though the fields are annotated non-null.
        int result = entityId != null ? entityId.hashCode() : 0;
        result = 31 * result + (groupId != null ? groupId.hashCode() : 0);
        result = 31 * result + Double.hashCode(latitude);
        result = 31 * result + Double.hashCode(longitude);
        result = 31 * result + (date != null ? date.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GroupLocationHistoryEntity(id=" + entityId +
                ", groupId=" + groupId +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", date=" + date + ")";
    }
}
