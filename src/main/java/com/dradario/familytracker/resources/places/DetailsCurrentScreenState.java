/*
 * Holds the place details being edited as an immutable value: name, address, coordinates and
 * radius. The constructor rejects a null name or address. The equals, hashCode and toString
 * methods each use all five fields, so two states with the same values compare equal and hash
 * alike.
 */
package com.dradario.familytracker.resources.places;

import kotlin.jvm.internal.Intrinsics;

public final class DetailsCurrentScreenState {

    private final String name;
    private final String address;
    private final double latitude;
    private final double longitude;
    private final float radius;

    /**
     * Both string checks run before any field is set, so a null name or address throws and no
     * object is built.
     */
    public DetailsCurrentScreenState(String name, String address, double latitude, double longitude, float radius) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(address, "address");
        this.name = name;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
    }

    public final String getAddress() {
        return this.address;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final String getName() {
        return this.name;
    }

    public final float getRadius() {
        return this.radius;
    }

    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof DetailsCurrentScreenState) {
                DetailsCurrentScreenState other = (DetailsCurrentScreenState) object;
                // Double.compare and Float.compare are used instead of ==, so NaN matches NaN
                // while 0.0 and -0.0 count as different. The hash functions follow the same rule.
                if (Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.address, other.address) && Double.compare(this.latitude, other.latitude) == 0 && Double.compare(this.longitude, other.longitude) == 0 && Float.compare(this.radius, other.radius) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String name = this.name;
        int hashCode = ((name != null ? name.hashCode() : 0) * 31) + (this.address != null ? this.address.hashCode() : 0);
        // Each step multiplies the running hash by 31 and adds the next field's hash, in
        // declaration order.
        return (((((hashCode * 31) + Double.hashCode(this.latitude))*31) + Double.hashCode(this.longitude))*31) + Float.hashCode(this.radius);
    }

    public String toString() {
        return "DetailsCurrentScreenState(name=" + this.name + ", address=" + this.address + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ", radius=" + this.radius + ")";
    }
}
