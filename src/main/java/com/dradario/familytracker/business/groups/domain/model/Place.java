/*
 * Immutable saved place in a group: ids, name, address, coordinates, radius and PlaceType, plus a
 * check for whether its geometry differs from another place. Equality and hashing cover every
 * field.
 */
package com.dradario.familytracker.business.groups.domain.model;

import kotlin.jvm.internal.Intrinsics;

public final class Place {
    private final String id;

    private final String groupId;

    private final String name;

    private final String address;

    private final double lat;

    private final double lng;

    private final float radius;

    private final PlaceType type;

    /**
     * All strings and the type must be non-null; lat, lng and radius are taken as given, with no
     * range check.
     */
    public Place(String id, String groupId, String name, String address, double lat, double lng, float radius, PlaceType type) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(groupId, "groupId");
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(address, "address");
        Intrinsics.checkParameterIsNotNull(type, "type");
        this.id = id;
        this.groupId = groupId;
        this.name = name;
        this.address = address;
        this.lat = lat;
        this.lng = lng;
        this.radius = radius;
        this.type = type;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Looks only at lat, lng and radius, so a renamed place with the same geometry gives false. It
     * uses primitive !=, which behaves differently from equals at the edges: 0.0 against -0.0
     * counts as unchanged though equals says they differ, and a NaN coordinate always counts as
     * changed though equals treats NaN as matching NaN.
     */
    public boolean hasLocationChanged(com.dradario.familytracker.business.groups.domain.model.Place other) {
        Intrinsics.checkParameterIsNotNull(other, "other");
        return lat != other.lat || lng != other.lng || radius != other.radius;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getId() {
        return id;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    @Override
    public boolean equals(Object other) {
        // Doubles and the float are compared with Double.compare and Float.compare rather than ==,
        // so equality agrees with the hashes below; the other fields use null-safe
        // Intrinsics.areEqual.
        if (this != other) {
            if (other instanceof com.dradario.familytracker.business.groups.domain.model.Place) {
                com.dradario.familytracker.business.groups.domain.model.Place that = (com.dradario.familytracker.business.groups.domain.model.Place) other;
                if (Intrinsics.areEqual(id, that.id)
                        && Intrinsics.areEqual(groupId, that.groupId)
                        && Intrinsics.areEqual(name, that.name)
                        && Intrinsics.areEqual(address, that.address)
                        && Double.compare(lat, that.lat) == 0
                        && Double.compare(lng, that.lng) == 0
                        && Float.compare(radius, that.radius) == 0
                        && Intrinsics.areEqual(type, that.type)) {
                    return true;
                }
            }
            return false;
        }
        else return true;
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
    public int hashCode() {
        // Combines the eight fields with multiplier 31 in field order; Double.hashCode and
        // Float.hashCode hash the same bit patterns that equals compares, so places equal by
        // equals get the same hash.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (groupId != null ? groupId.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (address != null ? address.hashCode() : 0);
        result = 31 * result + Double.hashCode(lat);
        result = 31 * result + Double.hashCode(lng);
        result = 31 * result + Float.hashCode(radius);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Place(" +
                "id=" + id +
                ", groupId=" + groupId +
                ", name=" + name +
                ", address=" + address +
                ", lat=" + lat +
                ", lng=" + lng +
                ", radius=" + radius +
                ", type=" + type +
                ")";
    }
}
