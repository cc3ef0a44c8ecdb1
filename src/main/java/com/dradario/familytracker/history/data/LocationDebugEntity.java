/*
 * Holds one diagnostic location fix: its Date, coordinates, a typed LocationHistoryState, speed,
 * an optional place id, accuracy and altitude. Unlike HistoryItemEntity, it carries no id and
 * stores the state already resolved rather than as a string. LocationDebugMapperKt.toLocationDebug
 * turns it into a LocationDebug and passes the fields in a different order from this constructor.
 * Equality and hashing span all eight fields.
 */
package com.dradario.familytracker.history.data;

import java.util.Date;

import com.dradario.familytracker.map.model.LocationHistoryState;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LocationDebugEntity {

    @NotNull
    private final Date date;

    private final double latitude;

    private final double longitude;

    @NotNull
    private final LocationHistoryState historyState;

    /**
     * Speed and accuracy are floats, while the coordinates and altitude are doubles; equals and
     * hashCode use the matching Float or Double helper for each field.
     */
    private final float speed;

    @Nullable
    private final String placeId;

    private final float accuracy;

    private final double altitude;

    /**
     * The parameter order is date, latitude, longitude, state, speed, placeId, accuracy, altitude.
     * Speed and accuracy are both float, so swapping them at a call site still compiles.
     */
    public LocationDebugEntity(@NotNull final Date date,
                               final double latitude,
                               final double longitude,
                               @NotNull final LocationHistoryState historyState,
                               final float speed,
                               @Nullable final String placeId,
                               final float accuracy,
                               final double altitude) {

        this.date = date;
        this.latitude = latitude;
        this.longitude = longitude;
        this.historyState = historyState;
        this.speed = speed;
        this.placeId = placeId;
        this.accuracy = accuracy;
        this.altitude = altitude;
    }

    @NotNull
    public final Date getDate() {
        return date;
    }

    public final double getLatitude() {
        return latitude;
    }

    public final double getLongitude() {
        return longitude;
    }

    @NotNull
    public final LocationHistoryState getHistoryState() {
        return historyState;
    }

    public final float getSpeed() {
        return speed;
    }

    @Nullable
    public final String getPlaceId() {
        return placeId;
    }

    public final float getAccuracy() {
        return accuracy;
    }

    public final double getAltitude() {
        return altitude;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LocationDebugEntity)) return false;
        LocationDebugEntity that = (LocationDebugEntity) other;
        // historyState is compared through its own equals via Intrinsics.areEqual. Floats use
        // Float.compare, so a NaN speed equals another NaN speed and 0.0f differs from -0.0f, in
        // line with Float.hashCode.
        return Intrinsics.areEqual(date, that.date) &&
                Double.compare(latitude, that.latitude) == 0 &&
                Double.compare(longitude, that.longitude) == 0 &&
                Intrinsics.areEqual(historyState, that.historyState) &&
                Float.compare(speed, that.speed) == 0 &&
                Intrinsics.areEqual(placeId, that.placeId) &&
                Float.compare(accuracy, that.accuracy) == 0 &&
                Double.compare(altitude, that.altitude) == 0;
    }

    @Override
    public int hashCode() {
        // This uses the same 31-multiplier chain in the same field order as equals, so equal
        // entities give equal hashes.
        int result = date != null ? date.hashCode() : 0;
        result = 31 * result + Double.hashCode(latitude);
        result = 31 * result + Double.hashCode(longitude);
        result = 31 * result + (historyState != null ? historyState.hashCode() : 0);
        result = 31 * result + Float.hashCode(speed);
        result = 31 * result + (placeId != null ? placeId.hashCode() : 0);
        result = 31 * result + Float.hashCode(accuracy);
        result = 31 * result + Double.hashCode(altitude);
        return result;
    }

    @Override
    public String toString() {
        return "LocationDebugEntity(date=" + date +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", historyState=" + historyState +
                ", speed=" + speed +
                ", placeId=" + placeId +
                ", accuracy=" + accuracy +
                ", altitude=" + altitude + ")";
    }
}
