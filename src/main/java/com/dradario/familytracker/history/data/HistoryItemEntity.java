/*
 * Holds one stored history point for a group member: an id, a group id, coordinates, a numeric
 * timestamp, a date string, a state string, and an optional address and place id.
 * HistoryItemMapperKt.toHistoryItem reads it to build a HistoryItem, taking the time from
 * timestamp and the state from parsing the state string. That mapper does not carry over the date
 * string or the group id. All nine fields take part in equality and hashing.
 */
package com.dradario.familytracker.history.data;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HistoryItemEntity {

    private final String entityId;

    @NotNull
    private final String groupId;

    private final double latitude;

    private final double longitude;

    /**
     * The mapper passes this value to new Date(long), so it is read as milliseconds since the Unix
     * epoch; for example, 86,400,000 maps to exactly one day after the epoch.
     */
    private final long timestamp;

    /**
     * This is kept alongside timestamp as text, but the shown mapper ignores it, so only timestamp
     * decides the time a HistoryItem shows.
     */
    @NotNull
    private final String date;

    /**
     * This is the raw state value; it becomes a LocationHistoryState through
     * LocationHistoryState.companion.fromValue when the entity is mapped.
     */
    @NotNull
    private final String state;

    /**
     * Both address and placeId may be null, and both are passed to HistoryItem unchanged.
     */
    @Nullable
    private final String address;

    @Nullable
    private final String placeId;

    public HistoryItemEntity(@NotNull String id,
                             @NotNull String groupId,
                             double latitude,
                             double longitude,
                             long timestamp,
                             @NotNull String date,
                             @NotNull String state,
                             @Nullable String address,
                             @Nullable String placeId) {
        super();
        this.entityId = id;
        this.groupId = groupId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.timestamp = timestamp;
        this.date = date;
        this.state = state;
        this.address = address;
        this.placeId = placeId;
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

    public final long getTimestamp() {
        return timestamp;
    }

    @NotNull
    public final String getDate() {
        return date;
    }

    @NotNull
    public final String getState() {
        return state;
    }

    @Nullable
    public final String getAddress() {
        return address;
    }

    @Nullable
    public final String getPlaceId() {
        return placeId;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HistoryItemEntity)) return false;
        HistoryItemEntity that = (HistoryItemEntity) other;
        // The date string is compared as well as the timestamp, so two items with the same
        // timestamp but differently formatted date text are not equal.
        return Intrinsics.areEqual(entityId, that.entityId) &&
                Intrinsics.areEqual(groupId, that.groupId) &&
                Double.compare(latitude, that.latitude) == 0 &&
                Double.compare(longitude, that.longitude) == 0 &&
                timestamp == that.timestamp &&
                Intrinsics.areEqual(date, that.date) &&
                Intrinsics.areEqual(state, that.state) &&
                Intrinsics.areEqual(address, that.address) &&
                Intrinsics.areEqual(placeId, that.placeId);
    }


    @Override
    public int hashCode() {
        int result = entityId != null ? entityId.hashCode() : 0;
        result = 31 * result + (groupId != null ? groupId.hashCode() : 0);
        result = 31 * result + Double.hashCode(latitude);
        result = 31 * result + Double.hashCode(longitude);
        result = 31 * result + Long.hashCode(timestamp);
        result = 31 * result + (date != null ? date.hashCode() : 0);
        result = 31 * result + (state != null ? state.hashCode() : 0);
        result = 31 * result + (address != null ? address.hashCode() : 0);
        result = 31 * result + (placeId != null ? placeId.hashCode() : 0);
        return result;
    }


    @Override
    public String toString() {
        return "HistoryItemEntity(id=" + entityId +
                ", groupId=" + groupId +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", timestamp=" + timestamp +
                ", date=" + date +
                ", state=" + state +
                ", address=" + address +
                ", placeId=" + placeId + ")";
    }
}
