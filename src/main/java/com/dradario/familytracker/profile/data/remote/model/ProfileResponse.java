/*
 * Holds the profile payload the API returns, with Gson filling the private fields from the JSON
 * keys named in each SerializedName annotation. It exposes read-only getters, and ProfileMappingKt
 * reads them to build a Profile. equals and hashCode both cover the same six fields, so equal
 * responses always hash alike.
 */
package com.dradario.familytracker.profile.data.remote.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileResponse {

    @SerializedName("id")
    private String id;

    /**
     * The JSON key "username" is read into this name field.
     */
    @SerializedName("username")
    private String name;

    /**
     * A primitive, so a payload without this key leaves it at 0; the two boolean fields below
     * likewise default to false.
     */
    @SerializedName("battery_charge")
    private int batteryCharge;

    @SerializedName("profile_image")
    private String avatar;

    @SerializedName("push")
    private boolean arePushNotificationsEnabled;

    @SerializedName("is_premium")
    private boolean isPremium;

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final int getBatteryCharge() {
        return this.batteryCharge;
    }

    public final String getAvatar() {
        return this.avatar;
    }

    public final boolean getArePushNotificationsEnabled() {
        return this.arePushNotificationsEnabled;
    }

    public final boolean getIsPremium() {
        return this.isPremium;
    }

    @Override
    public boolean equals(Object other) {
        // Identity short-circuits to true; otherwise all six fields must match, with strings
        // compared null-safely.
        if(this != other) {
            if(other instanceof ProfileResponse) {
                ProfileResponse response = (ProfileResponse)other;
                if(Intrinsics.areEqual(this.id, response.id) && Intrinsics.areEqual(this.name, response.name) && this.batteryCharge == response.batteryCharge && Intrinsics.areEqual(this.avatar, response.avatar) && this.arePushNotificationsEnabled == response.arePushNotificationsEnabled && this.isPremium == response.isPremium) {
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
        String id = this.id;
        // Folds the six fields into a base-31 polynomial, counting null strings as 0 and booleans
        // as 1 or 0; with every string null, a charge of 0 and both flags false the result is 0,
        // and setting only push to true gives 31.
        int result = (id != null?id.hashCode():0) * 31;
        String name = this.name;
        result = ((result + (name != null?name.hashCode():0)) * 31 + Integer.hashCode(this.batteryCharge)) * 31;
        String avatar = this.avatar;
        result = (result + (avatar != null?avatar.hashCode():0)) * 31;
        result = (result + (this.arePushNotificationsEnabled?1:0)) * 31;
        return result + (this.isPremium?1:0);
    }

    @Override
    public String toString() {
        return "ProfileResponse(id=" + this.id + ", name=" + this.name + ", batteryCharge=" + this.batteryCharge + ", avatar=" + this.avatar + ", arePushNotificationsEnabled=" + this.arePushNotificationsEnabled + ", isPremium=" + this.isPremium + ")";
    }
}
