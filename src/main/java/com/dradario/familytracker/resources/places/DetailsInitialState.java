/*
 * Describes the starting values for the place details screen: optional id, name, address and
 * LatLng, a required PlaceType, and a radius. The no-argument constructor and the mask-taking
 * constructor both route into the full constructor, filling skipped arguments with defaults.
 * Equality, hashing and toString cover all six fields.
 */
package com.dradario.familytracker.resources.places;

import com.dradario.familytracker.business.groups.domain.model.PlaceType;
import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DetailsInitialState {
    private final String id;
    private final String placeName;
    private final PlaceType placeType;
    private final String placeAddress;
    private final float placeRadius;
    private final LatLng latLng;

    public DetailsInitialState() {
        // Mask 63 is binary 111111, so all six arguments take defaults: id, name, address and
        // latLng become null, the type becomes PlaceType.OTHER and the radius 100.0F.
        this(null, null, null, null, 0.0F, null, 63, null);
    }

    public DetailsInitialState(String id, String placeName, PlaceType placeType, String placeAddress, float placeRadius, LatLng latLng) {
        // Only placeType is checked here; the other reference fields may be null.
        Intrinsics.checkParameterIsNotNull(placeType, "placeType");
        this.id = id;
        this.placeName = placeName;
        this.placeType = placeType;
        this.placeAddress = placeAddress;
        this.placeRadius = placeRadius;
        this.latLng = latLng;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public DetailsInitialState(String id, String placeName, PlaceType placeType, String placeAddress, float placeRadius, LatLng latLng, int mask, DefaultConstructorMarker marker) {
        // For example, mask 20 (16 + 4) keeps id, name, address and latLng as passed but uses
        // PlaceType.OTHER and radius 100.0F. The marker argument is not read.
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : placeName, (mask & 4) != 0 ? PlaceType.OTHER : placeType, (mask & 8) != 0 ? null : placeAddress, (mask & 16) != 0 ? 100.0F : placeRadius, (mask & 32) != 0 ? null : latLng);
    }

    public final String getId() {
        return this.id;
    }

    public final LatLng getLatLng() {
        return this.latLng;
    }

    public final String getPlaceAddress() {
        return this.placeAddress;
    }

    public final String getPlaceName() {
        return this.placeName;
    }

    public final float getPlaceRadius() {
        return this.placeRadius;
    }

    public final PlaceType getPlaceType() {
        return this.placeType;
    }

    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof DetailsInitialState) {
                DetailsInitialState other = (DetailsInitialState) object;
                // Intrinsics.areEqual treats two nulls as equal, so states with no id or no LatLng
                // can still match; the radius is compared with Float.compare.
                if (Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.placeName, other.placeName) && Intrinsics.areEqual(this.placeType, other.placeType) && Intrinsics.areEqual(this.placeAddress, other.placeAddress) && Float.compare(this.placeRadius, other.placeRadius) == 0 && Intrinsics.areEqual(this.latLng, other.latLng)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String id = this.id;
        int hashCode = (id != null ? id.hashCode() : 0) * 31;
        String placeName = this.placeName;
        hashCode = (hashCode + (placeName != null ? placeName.hashCode() : 0)) * 31;
        PlaceType placeType = this.placeType;
        hashCode = (hashCode + (placeType != null ? placeType.hashCode() : 0)) * 31;
        String placeAddress = this.placeAddress;
        // The radius enters through Float.hashCode, and the running value is multiplied by 31 once
        // more before latLng's hash is added.
        hashCode = (((hashCode + (placeAddress != null ? placeAddress.hashCode() : 0)) * 31) + Float.hashCode(this.placeRadius)) * 31;
        LatLng latLng = this.latLng;
        return hashCode + (latLng != null ? latLng.hashCode() : 0);
    }

    public String toString() {
        return "DetailsInitialState(id=" + this.id + ", placeName=" + this.placeName + ", placeType=" + this.placeType + ", placeAddress=" + this.placeAddress + ", placeRadius=" + this.placeRadius + ", latLng=" + this.latLng + ")";
    }
}
