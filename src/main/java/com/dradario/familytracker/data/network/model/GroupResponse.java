/*
 * Holds a group as Gson parses it from the server: id, name, member list, premium flag and place
 * list. GroupMappersKt reads it to build domain groups and groups with places. The getters return
 * the stored lists themselves, not copies. equals and hashCode cover all five fields and compare
 * the lists element by element.
 */
package com.dradario.familytracker.data.network.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GroupResponse {
    @com.google.gson.annotations.SerializedName("id")
    private String id;
    @com.google.gson.annotations.SerializedName("name")
    private String name;
    /**
     * The JSON key is "users". If that key is missing, the list stays null, and toGroup cannot
     * iterate it.
     */
    @com.google.gson.annotations.SerializedName("users")
    private List<GroupMemberResponse> members;
    @com.google.gson.annotations.SerializedName("is_premium")
    private boolean isPremium;
    @com.google.gson.annotations.SerializedName("places")
    private List<PlaceResponse> places;

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final List<GroupMemberResponse> getMembers() {
        return this.members;
    }

    public final boolean isPremium() {
        return this.isPremium;
    }

    public final List<PlaceResponse> getPlaces() {
        return this.places;
    }

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof GroupResponse) {
                GroupResponse other = (GroupResponse) o;
                // List equality compares size and then each element in order using that element's
                // equals. The same members in a different order therefore make two groups unequal.
                if (Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.members, other.members) && this.isPremium == other.isPremium && Intrinsics.areEqual(this.places, other.places)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Same folding as the other response types: multiply by 31 per field, and a null field
        // adds 0.
        int hash = this.id != null ? this.id.hashCode() : 0;
        int result = hash * 31;
        if (this.name == null) {
            hash = 0;
        } else {
            hash = this.name.hashCode();
        }

        result = (result + hash) * 31;
        if (this.members == null) {
            hash = 0;
        } else {
            hash = this.members.hashCode();
        }

        result = (result + hash) * 31;
        // The premium flag adds 1 for true and 0 for false.
        hash = this.isPremium ? 1 : 0;
        if (hash != 0) {
            hash = 1;
        }

        result = (result + hash) * 31;
        if (this.places == null) {
            hash = 0;
        } else {
            hash = this.places.hashCode();
        }

        result += hash;
        return result;
    }

    @Override
    public String toString() {
        // The labels groupId, groupName and groupMembers differ from the field names; nested lists
        // print through each element's toString.
        return "GroupResponse(groupId=" + this.id + ", groupName=" + this.name + ", groupMembers=" + this.members + ", isPremium=" + this.isPremium + ", places=" + this.places + ")";
    }
}
