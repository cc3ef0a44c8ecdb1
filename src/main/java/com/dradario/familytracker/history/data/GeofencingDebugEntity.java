/*
 * Holds one geofence event record in four final fields and gives it value semantics: equals,
 * hashCode and toString all use the same four fields.
 */
package com.dradario.familytracker.history.data;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Stored record of one geofence event and how far its report to the server got. The key is
 * timestamp, action and placeId together; status is the name of a Status constant.
 */
public final class GeofencingDebugEntity {

    @NotNull
    private final String action;

    @NotNull
    private final String placeId;

    private final long timestamp;

    /**
     * May be null. equals treats two nulls as equal, and hashCode uses 0 for null.
     */
    @Nullable
    private final String status;

    public GeofencingDebugEntity(@NotNull final String action,
                                 @NotNull final String placeId,
                                 final long timestamp,
                                 @Nullable final String status) {
        this.action = action;
        this.placeId = placeId;
        this.timestamp = timestamp;
        this.status = status;
    }

    @NotNull
    public final String getAction() {
        return action;
    }

    @NotNull
    public final String getPlaceId() {
        return placeId;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    @Nullable
    public final String getStatus() {
        return status;
    }

    /**
     * status is part of equality. Two records with the same timestamp, action and placeId but
     * different status are therefore not equal, even though they share the stored key.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GeofencingDebugEntity)) return false;
        GeofencingDebugEntity that = (GeofencingDebugEntity) other;
        return Intrinsics.areEqual(action, that.action) &&
                Intrinsics.areEqual(placeId, that.placeId) &&
                timestamp == that.timestamp &&
                Intrinsics.areEqual(status, that.status);
    }

    @Override
    public int hashCode() {
        // Fields are combined with the usual 31 multiplier in field order. Reordering the lines
        // changes the hash values but not which objects are equal.
        int result = action != null ? action.hashCode() : 0;
        result = 31 * result + (placeId != null ? placeId.hashCode() : 0);
        // Long.hashCode XORs the high 32 bits into the low 32 bits. For example, 4294967297 (2^32
        // + 1) gives (2^32 + 1) ^ 1 = 2^32, which truncates to 0.
        result = 31 * result + Long.hashCode(timestamp);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // timestamp prints as a raw long, not as a formatted date.
        return "GeofencingDebugEntity(action=" + action +
                ", placeId=" + placeId +
                ", timestamp=" + timestamp +
                ", status=" + status + ")";
    }

    /**
     * A report starts PENDING and ends SENT or FAILED.
     */
    public enum Status {
        PENDING,
        SENT,
        FAILED
    }
}
