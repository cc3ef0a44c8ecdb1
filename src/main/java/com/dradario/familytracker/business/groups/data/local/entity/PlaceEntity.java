/*
 * Immutable stored form of a place: ids, name, address, coordinates, radius and a type string,
 * with value-based equals, hashCode and toString; PlaceMappingKt converts it to a domain Place.
 */
package com.dradario.familytracker.business.groups.data.local.entity;

import java.util.Objects;

public final class PlaceEntity {

    private final String id;
    private final String groupId;
    private final String name;
    private final String address;
    private final double lat;
    private final double lng;
    private final float radius;
    /**
     * Kept as raw text; it becomes a PlaceType only when mapped to a Place.
     */
    private final String type;

    public PlaceEntity(String id, String groupId, String name, String address, double lat, double lng, float radius,
            String type) {
        this.id = id;
        this.groupId = groupId;
        this.name = name;
        this.address = address;
        this.lat = lat;
        this.lng = lng;
        this.radius = radius;
        this.type = type;
    }

    public final String getAddress() {
        return address;
    }

    public final String getGroupId() {
        return groupId;
    }

    public final String getId() {
        return id;
    }

    public final double getLat() {
        return lat;
    }

    public final double getLng() {
        return lng;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PlaceEntity) {
                PlaceEntity other = (PlaceEntity) o;
                // The doubles and the float compare with Double.compare and Float.compare, so NaN
                // equals NaN while 0.0 and -0.0 differ, matching the bit-based Double.hashCode and
                // Float.hashCode used in hashCode.
                if (Objects.equals(id, other.id) && Objects.equals(groupId, other.groupId)
                        && Objects.equals(name, other.name) && Objects.equals(address, other.address)
                        && Double.compare(lat, other.lat) == 0 && Double.compare(lng, other.lng) == 0
                        && Float.compare(radius, other.radius) == 0 && Objects.equals(type, other.type)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final String getName() {
        return name;
    }

    public final float getRadius() {
        return radius;
    }

    public final String getType() {
        return type;
    }

    @Override
    public int hashCode() {
        // Folds the eight fields in declaration order with multiplier 31, null strings counting as
        // 0; e.g. all strings null with lat 0.0, lng 0.0 and radius 0f gives 0, since those zero
        // values hash to 0, while -0.0 would not.
        int result = (id != null ? id.hashCode() : 0) * 31;
        result = (result + (groupId != null ? groupId.hashCode() : 0)) * 31;
        result = (result + (name != null ? name.hashCode() : 0)) * 31;
        result = ((((result + (address != null ? address.hashCode() : 0)) * 31 + Double.hashCode(lat)) * 31
                + Double.hashCode(lng)) * 31 + Float.hashCode(radius)) * 31;
        return result + (type != null ? type.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PlaceEntity(id=" + id + ", groupId=" + groupId + ", name=" + name + ", address=" + address + ", lat="
                + lat + ", lng=" + lng + ", radius=" + radius + ", type=" + type + ")";
    }
}
