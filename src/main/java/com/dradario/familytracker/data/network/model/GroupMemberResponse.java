/*
 * Holds one member entry of a group as Gson parses it from the server: id, user name, profile
 * image, admin flag, battery charge and premium flag, exposed through read-only getters. Nothing
 * in the class sets the fields, so their values come from deserialization. Keys missing from the
 * JSON leave strings null, booleans false and the charge 0. equals, hashCode and toString cover
 * all six fields.
 */
package com.dradario.familytracker.data.network.model;

import kotlin.jvm.internal.Intrinsics;

public final class GroupMemberResponse {
    @com.google.gson.annotations.SerializedName("id")
    private String id;
    @com.google.gson.annotations.SerializedName("username")
    private String username;
    @com.google.gson.annotations.SerializedName("profile_image")
    private String profileImage;
    @com.google.gson.annotations.SerializedName("is_admin")
    private boolean isAdmin;
    /**
     * Read as an int and passed on unchanged by the mapper, with no range check.
     */
    @com.google.gson.annotations.SerializedName("battery_charge")
    private int batteryCharge;
    @com.google.gson.annotations.SerializedName("is_premium")
    private boolean isPremium;

    public final String getId() {
        return this.id;
    }

    public final String getUsername() {
        return this.username;
    }
    public final String getProfileImage() {
        return this.profileImage;
    }

    public final boolean isAdmin() {
        return this.isAdmin;
    }

    public final int getBatteryCharge() {
        return this.batteryCharge;
    }

    public final boolean isPremium() {
        return this.isPremium;
    }

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof GroupMemberResponse) {
                final GroupMemberResponse other = (GroupMemberResponse) o;
                // Strings are compared null-safely, so two null user names count as equal;
                // primitives are compared with ==.
                if (Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.username, other.username) && Intrinsics.areEqual(this.profileImage, other.profileImage)
                        && this.isAdmin == other.isAdmin && this.batteryCharge == other.batteryCharge
                        && this.isPremium == other.isPremium) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are folded in declared order with a multiplier of 31 per step; a null string adds
        // 0.
        int hash = this.id != null ? this.id.hashCode() : 0;
        int result = hash * 31;

        if (this.username == null) {
            hash = 0;
        } else {
            hash = this.username.hashCode();
        }

        result = (result + hash) * 31;

        if (this.profileImage == null) {
            hash = 0;
        } else {
            hash = this.profileImage.hashCode();
        }

        result = (result + hash) * 31;
        // A boolean adds 1 for true and 0 for false.
        hash = this.isAdmin ? 1 : 0;
        if (hash != 0) {
            hash = 1;
        }

        result = (result + hash) * 31;
        // An Integer's hash is its own value. Example: with every other field null, false or 0 and
        // a charge of 80, the result is (0+80)*31 = 2480.
        hash = Integer.valueOf(this.batteryCharge).hashCode();
        result = (result + hash) * 31;
        hash = this.isPremium ? 1 : 0;
        if (hash != 0) {
            hash = 1;
        }

        result += hash;
        return result;
    }

    @Override
    public String toString() {
        // The labels name and avatarUrl differ from the JSON keys username and profile_image.
        return "GroupMemberResponse(id=" + this.id + ", name=" + this.username
                + ", avatarUrl=" + this.profileImage + ", isAdmin=" + this.isAdmin
                + ", batteryCharge=" + this.batteryCharge + ", isPremium=" + this.isPremium + ")";
    }
}
