/*
 * Immutable input for creating a place: name, address, type, coordinates and radius, without the
 * id and group id that a Place also needs; PlaceMapperKt.toPlace supplies those two.
 */
package com.dradario.familytracker.business.groups.domain.model;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceArgs {
    private final String name;

    private final String address;

    private final PlaceType type;

    private final double lat;

    private final double lng;

    private final float radius;

    /**
     * name, address and type must be non-null or the Intrinsics checks throw; here type comes
     * before lat, whereas in Place's constructor it comes last.
     */
    public PlaceArgs(String name, String address, PlaceType type, double lat, double lng, float radius) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(address, "address");
        Intrinsics.checkParameterIsNotNull(type, "type");
        this.name = name;
        this.address = address;
        this.type = type;
        this.lat = lat;
        this.lng = lng;
        this.radius = radius;
    }

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getName() {
        return name;
    }

    public float getRadius() {
        return radius;
    }

    public PlaceType getType() {
        return type;
    }

    @Override
    public boolean equals(Object other) {
        // Equal when the same reference, or when every field matches; doubles and the float go
        // through Double.compare and Float.compare, so NaN equals NaN and 0.0 differs from -0.0.
        if (this != other) {
            if (other instanceof com.dradario.familytracker.business.groups.domain.model.PlaceArgs) {
                com.dradario.familytracker.business.groups.domain.model.PlaceArgs that = (com.dradario.familytracker.business.groups.domain.model.PlaceArgs) other;
                if (Intrinsics.areEqual(name, that.name)
                        && Intrinsics.areEqual(address, that.address)
                        && Intrinsics.areEqual(type, that.type)
                        && Double.compare(lat, that.lat) == 0
                        && Double.compare(lng, that.lng) == 0
                        && Float.compare(radius, that.radius) == 0) {
                    return true;
                }
            }
            return false;
        }
        else return true;
    }

    @Override
    public int hashCode() {
        // Hashes the six fields with multiplier 31 in the order equals checks them, keeping equal
        // instances on equal hashes.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (address != null ? address.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + Double.hashCode(lat);
        result = 31 * result + Double.hashCode(lng);
        result = 31 * result + Float.hashCode(radius);
        return result;
    }

    @Override
    public String toString() {
        // Lists fields in constructor order, for example PlaceArgs(name=Home, address=...,
        // type=..., lat=1.5, lng=2.5, radius=100.0).
        return "PlaceArgs(" +
                "name=" + name +
                ", address=" + address +
                ", type=" + type +
                ", lat=" + lat +
                ", lng=" + lng +
                ", radius=" + radius +
                ")";
    }
}
