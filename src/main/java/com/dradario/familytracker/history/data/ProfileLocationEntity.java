/*
 * Keeps one location fix in nine final fields, together with its upload state and the
 * LocationHistoryState recorded for it. equals, hashCode and toString each cover all nine fields,
 * so two entities are equal only if every field matches. The nested SendState enum lists the two
 * upload states.
 */
package com.dradario.familytracker.history.data;

import java.util.Date;

import com.dradario.familytracker.map.model.LocationHistoryState;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One of the user's own fixes as kept until it is uploaded. sendState tells whether the server has
 * it yet; the fix time is the key.
 */
public final class ProfileLocationEntity {

    @NotNull
    private final Date date;

    private final double latitude;

    private final double longitude;

    /**
     * Part of equality, so the same fix before and after upload compares unequal.
     */
    @NotNull
    private final SendState sendState;

    @NotNull
    private final LocationHistoryState state;

    private final float speed;

    private final float accuracy;

    private final double altitude;

    /**
     * The only nullable field besides none; equals and hashCode treat null as a value of its own.
     */
    @Nullable
    private final String placeId;

    public ProfileLocationEntity(@NotNull final Date date,
                                 final double latitude,
                                 final double longitude,
                                 @NotNull final SendState sendState,
                                 @NotNull final LocationHistoryState state,
                                 final float speed,
                                 final float accuracy,
                                 final double altitude,
                                 @Nullable final String placeId) {
        this.date = date;
        this.latitude = latitude;
        this.longitude = longitude;
        this.sendState = sendState;
        this.state = state;
        this.speed = speed;
        this.accuracy = accuracy;
        this.altitude = altitude;
        this.placeId = placeId;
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
    public final SendState getSendState() {
        return sendState;
    }

    @NotNull
    public final LocationHistoryState getState() {
        return state;
    }

    public final float getSpeed() {
        return speed;
    }

    public final float getAccuracy() {
        return accuracy;
    }

    public final double getAltitude() {
        return altitude;
    }

    @Nullable
    public final String getPlaceId() {
        return placeId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProfileLocationEntity)) return false;
        ProfileLocationEntity that = (ProfileLocationEntity) other;
        // Date.equals compares milliseconds, so two Date instances for the same instant are equal.
        return Intrinsics.areEqual(date, that.date) &&
                Double.compare(latitude, that.latitude) == 0 &&
                Double.compare(longitude, that.longitude) == 0 &&
                sendState == that.sendState &&
                state == that.state &&
                Float.compare(speed, that.speed) == 0 &&
                Float.compare(accuracy, that.accuracy) == 0 &&
                Double.compare(altitude, that.altitude) == 0 &&
                Intrinsics.areEqual(placeId, that.placeId);
    }

    @Override
    public int hashCode() {
        int result = date != null ? date.hashCode() : 0;
        // Double.hashCode XORs the two halves of the 64-bit pattern, the same folding
        // Long.hashCode uses.
        result = 31 * result + Double.hashCode(latitude);
        result = 31 * result + Double.hashCode(longitude);
        result = 31 * result + (sendState != null ? sendState.hashCode() : 0);
        result = 31 * result + (state != null ? state.hashCode() : 0);
        result = 31 * result + Float.hashCode(speed);
        result = 31 * result + Float.hashCode(accuracy);
        result = 31 * result + Double.hashCode(altitude);
        result = 31 * result + (placeId != null ? placeId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // date prints through Date.toString, which uses the device's default time zone.
        return "ProfileLocationEntity(date=" + date +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", sendState=" + sendState +
                ", state=" + state +
                ", speed=" + speed +
                ", accuracy=" + accuracy +
                ", altitude=" + altitude +
                ", placeId=" + placeId + ")";
    }

    /**
     * Stored by name (see GeofenceConverter.actionToString / parseAction).
     */
    public enum SendState {
        PENDING,
        SENT
    }
}
