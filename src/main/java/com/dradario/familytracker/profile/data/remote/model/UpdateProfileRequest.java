/*
 * Immutable body for the profile PUT, serialized by Gson under the annotated keys. Every field is
 * a nullable wrapper, so the data source can leave out values a call does not set; equality and
 * hashing cover all four fields.
 */
package com.dradario.familytracker.profile.data.remote.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateProfileRequest {

    @SerializedName("username")
    private final String name;

    @SerializedName("battery_charge")
    private final Integer batteryCharge;

    @SerializedName("device_token")
    private final String deviceToken;

    @SerializedName("push")
    private final Boolean arePushNotificationsEnabled;

    /**
     * Yields a request whose four fields are all null.
     */
    public UpdateProfileRequest() {
        this(null, null, null, null);
    }

    public UpdateProfileRequest(String name, Integer batteryCharge, String deviceToken, Boolean arePushNotificationsEnabled) {
        this.name = name;
        this.batteryCharge = batteryCharge;
        this.deviceToken = deviceToken;
        this.arePushNotificationsEnabled = arePushNotificationsEnabled;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UpdateProfileRequest) {
                UpdateProfileRequest request = (UpdateProfileRequest) other;
                // All four boxed fields are compared null-safely, so two requests that both leave
                // the battery charge null still count as equal.
                if (Intrinsics.areEqual(name, request.name) && Intrinsics.areEqual(batteryCharge, request.batteryCharge)
                        && Intrinsics.areEqual(deviceToken, request.deviceToken)
                        && Intrinsics.areEqual(arePushNotificationsEnabled, request.arePushNotificationsEnabled)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String name = this.name;
        // Uses the same base-31 folding with nulls as 0; for a null name, charge 5, null token and
        // push TRUE: (0+5)*31 = 155, then 155*31 = 4805, plus Boolean.TRUE's hash 1231 gives 6036.
        int result = (name != null ? name.hashCode() : 0) * 31;
        Integer batteryCharge = this.batteryCharge;
        result = (result + (batteryCharge != null ? batteryCharge.hashCode() : 0)) * 31;
        String deviceToken = this.deviceToken;
        result = (result + (deviceToken != null ? deviceToken.hashCode() : 0)) * 31;
        Boolean arePushNotificationsEnabled = this.arePushNotificationsEnabled;
        return result + (arePushNotificationsEnabled != null ? arePushNotificationsEnabled.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "UpdateProfileRequest(name=" + name + ", batteryCharge=" + batteryCharge + ", deviceToken=" + deviceToken
                + ", arePushNotificationsEnabled=" + arePushNotificationsEnabled + ")";
    }
}
