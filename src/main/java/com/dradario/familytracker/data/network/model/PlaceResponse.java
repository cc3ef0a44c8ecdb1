/*
 * Holds one place as Gson parses it from the server: id, owning group id, coordinates, radius,
 * name, type string and address, exposed through read-only getters. Nothing in the class sets the
 * fields, so their values come from deserialization. Missing keys leave strings null and numbers
 * 0. PlaceMappersKt reads it to build domain places. equals, hashCode and toString cover all eight
 * fields.
 */
package com.dradario.familytracker.data.network.model;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceResponse {
    @com.google.gson.annotations.SerializedName("id")
    private String id;
    @com.google.gson.annotations.SerializedName("group_id")
    private String groupId;
    /**
     * Longitude is declared before latitude. JSON maps by key, so the order affects only hashCode
     * and toString.
     */
    @com.google.gson.annotations.SerializedName("longitude")
    private double longitude;
    @com.google.gson.annotations.SerializedName("latitude")
    private double latitude;
    /**
     * The radius is kept as a float, so equality uses Float.compare.
     */
    @com.google.gson.annotations.SerializedName("radius")
    private float radius;
    @com.google.gson.annotations.SerializedName("name")
    private String name;
    @com.google.gson.annotations.SerializedName("type")
    private String type;
    @com.google.gson.annotations.SerializedName("address")
    private String address;

    public final String getId() {
        return this.id;
    }

    public final String getGroupId() {
        return this.groupId;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final float getRadius() {
        return this.radius;
    }

    public final String getName() {
        return this.name;
    }

    public final String getType() {
        return this.type;
    }

    public final String getAddress() {
        return this.address;
    }

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof PlaceResponse) {
                final PlaceResponse other = (PlaceResponse) o;
                // Double.compare and Float.compare treat NaN as equal to itself and 0.0 as
                // different from -0.0, which matches the boxed hashes below; strings are compared
                // null-safely.
                if (Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.groupId, other.groupId) && Double.compare(this.longitude, other.longitude) == 0 && Double.compare(this.latitude, other.latitude) == 0 && Float.compare(this.radius, other.radius) == 0 && Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.type, other.type) && Intrinsics.areEqual(this.address, other.address)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are folded in declared order: id, groupId, longitude, latitude, radius, name,
        // type, address. Each step multiplies by 31 before adding. An instance with every string
        // null and every number 0 hashes to 0.
        int hash = this.id != null ? this.id.hashCode() : 0;
        int result = hash * 31;
        hash = this.groupId != null ? this.groupId.hashCode() : 0;
        result = (result + hash) * 31;
        // A Double's hash XORs the two halves of its bit pattern, so 0.0 adds 0 but -0.0 does not.
        hash = Double.valueOf(this.longitude).hashCode();
        result = (result + hash) * 31;
        hash = Double.valueOf(this.latitude).hashCode();
        result = (result + hash) * 31;
        hash = Float.valueOf(this.radius).hashCode();
        result = (result + hash) * 31;
        hash = this.name != null ? this.name.hashCode() : 0;
        result = (result + hash) * 31;
        hash = this.type != null ? this.type.hashCode() : 0;
        result = (result + hash) * 31;
        hash = this.address != null ? this.address.hashCode() : 0;
        result += hash;
        return result;
    }

    @Override
    public String toString() {
        // The labels lng and lat differ from the JSON keys longitude and latitude.
        return "PlaceResponse(id=" + this.id + ", groupId=" + this.groupId
                + ", lng=" + this.longitude + ", lat=" + this.latitude + ", radius=" + this.radius + ", name=" + this.name + ", type=" + this.type + ", address=" + this.address + ")";
    }
}
