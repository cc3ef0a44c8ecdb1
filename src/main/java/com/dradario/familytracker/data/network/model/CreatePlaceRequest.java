/*
 * Carries the JSON body sent both to create and to update a place: owning group id, name, address,
 * type string, coordinates and radius, each mapped by Gson to the key shown on its field. The
 * constructor rejects null strings. equals, hashCode and toString each cover all seven fields, so
 * two requests built from the same values compare equal and hash alike.
 */
package com.dradario.familytracker.data.network.model;

import kotlin.jvm.internal.Intrinsics;

public final class CreatePlaceRequest {

    @com.google.gson.annotations.SerializedName("group_id")
    private final String groupId;

    @com.google.gson.annotations.SerializedName("name")
    private final String name;

    @com.google.gson.annotations.SerializedName("address")
    private final String address;

    @com.google.gson.annotations.SerializedName("type")
    private final String type;

    @com.google.gson.annotations.SerializedName("latitude")
    private final double latitude;

    @com.google.gson.annotations.SerializedName("longitude")
    private final double longitude;

    @com.google.gson.annotations.SerializedName("radius")
    private final float radius;

    /**
     * The four strings are checked in order, and the first null throws. The numeric fields are
     * primitives and accept any value, including NaN or a negative radius.
     */
    public CreatePlaceRequest(final String groupId,
                              final String name,
                              final String address,
                              final String type,
                              double latitude,
                              double longitude,
                              float radius) {
        Intrinsics.checkParameterIsNotNull(groupId, "groupId");
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(address, "address");
        Intrinsics.checkParameterIsNotNull(type, "type");
        this.groupId = groupId;
        this.name = name;
        this.address = address;
        this.type = type;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
    }

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof CreatePlaceRequest) {
                CreatePlaceRequest other = (CreatePlaceRequest) o;
                // The doubles and the float are compared with Double.compare and Float.compare
                // instead of ==. As a result NaN equals NaN and 0.0 differs from -0.0, which
                // matches the boxed hashCode used below.
                if (Intrinsics.areEqual(this.groupId, other.groupId) && Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.address, other.address) && Intrinsics.areEqual(this.type, other.type) && Double.compare(this.latitude, other.latitude) == 0 && Double.compare(this.longitude, other.longitude) == 0 && Float.compare(this.radius, other.radius) == 0) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Each field is folded into a running total in constructor order, multiplying by 31 at
        // each step; a null string adds 0.
        int hash = this.groupId != null ? this.groupId.hashCode() : 0;
        int result = hash * 31;
        hash = this.name != null ? this.name.hashCode() : 0;
        result = (result + hash) * 31;
        hash = this.address != null ? this.address.hashCode() : 0;
        result = (result + hash) * 31;
        hash = this.type != null ? this.type.hashCode() : 0;
        // From here the two locals swap roles: hash holds the running total and result holds each
        // next field's hash. Example: with all four strings null the total is 0 at this point, so
        // the return value is (h(lat)*31 + h(lng))*31 + h(radius).
        hash = (result + hash) * 31;
        result = Double.valueOf(this.latitude).hashCode();
        hash = (hash + result) * 31;
        result = Double.valueOf(this.longitude).hashCode();
        hash = (hash + result) * 31;
        result = Float.valueOf(this.radius).hashCode();
        return hash + result;
    }

    @Override
    public String toString() {
        // The labels lat and lng differ from the JSON keys latitude and longitude, so log text
        // won't match the wire names.
        return "CreatePlaceRequest(groupId=" + this.groupId + ", name=" + this.name + ", address=" + this.address + ", type=" + this.type + ", lat=" + this.latitude + ", lng=" + this.longitude + ", radius=" + this.radius + ")";
    }
}
