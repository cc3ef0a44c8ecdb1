/*
 * Immutable location entry for one member of a profile group: id, name, coordinates, an optional
 * avatar URL and a background color int, all exposed through getters. Equality, hashing and the
 * string form cover all six fields. It carries the same kind of data as MemberLocation but is a
 * separate type, so an instance of one never equals an instance of the other.
 */
package com.dradario.familytracker.map.model;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileGroupMemberLocation {

    private final String id;
    private final String name;
    private final double latitude;
    private final double longitude;
    private final String avatarUrl;
    private final int backgroundColor;

    /**
     * id and name are rejected with an exception when null; avatarUrl may be null, and
     * backgroundColor is stored as given.
     */
    public ProfileGroupMemberLocation(String id, String name, double latitude, double longitude, String avatarUrl, int backgroundColor) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.id = id;
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.avatarUrl = avatarUrl;
        this.backgroundColor = backgroundColor;
    }

    public final String getAvatarUrl() {
        return this.avatarUrl;
    }

    public final int getBackgroundColor() {
        return this.backgroundColor;
    }

    public final String getId() {
        return this.id;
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

    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        // Returning early on a different type, including null, keeps the cast below from throwing.
        if (!(obj instanceof ProfileGroupMemberLocation)) {
            return false;
        }

        ProfileGroupMemberLocation profileGroupMemberLocation = (ProfileGroupMemberLocation) obj;

        // Double.compare makes NaN equal NaN and separates 0.0 from -0.0 to match Double.hashCode;
        // Integer.compare(...) == 0 is the same test as == on the colors.
        if (Intrinsics.areEqual(id, profileGroupMemberLocation.id) && Intrinsics.areEqual(name, profileGroupMemberLocation.name) && Double.compare(latitude, profileGroupMemberLocation.latitude) == 0 && Double.compare(longitude, profileGroupMemberLocation.longitude) == 0 && Intrinsics.areEqual(avatarUrl, profileGroupMemberLocation.avatarUrl) && Integer.compare(backgroundColor, profileGroupMemberLocation.backgroundColor) == 0) {
            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        String str = id;
        int result = ((str != null ? str.hashCode() : 0) * 31);
        String str2 = name;
        // Fields fold in declaration order (id, name, latitude, longitude, avatarUrl,
        // backgroundColor), each step h*31 + field hash; a null avatarUrl adds 0, and
        // backgroundColor enters as its own int value.
        int hashCode2 = (((((result + (str2 != null ? str2.hashCode() : 0)) * 31) + Double.hashCode(latitude)) * 31) + Double.hashCode(longitude)) * 31;
        String str3 = avatarUrl;
        return ((hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31) + Integer.hashCode(backgroundColor);
	}

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ProfileGroupMemberLocation(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", latitude=");
        sb.append(this.latitude);
        sb.append(", longitude=");
        sb.append(this.longitude);
        sb.append(", avatarUrl=");
        sb.append(this.avatarUrl);
        sb.append(", backgroundColor=");
        sb.append(this.backgroundColor);
        sb.append(")");
        return sb.toString();
    }
}
