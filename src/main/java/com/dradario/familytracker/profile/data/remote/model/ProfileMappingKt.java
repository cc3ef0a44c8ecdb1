/*
 * Converts a server profile response into the domain Profile, copying its fields in order and
 * adding the caller's avatar color, which the response lacks.
 */
package com.dradario.familytracker.profile.data.remote.model;

import com.dradario.familytracker.profile.mapper.Profile;

public final class ProfileMappingKt {

    public static final Profile toProfile(ProfileResponse response, int avatarColor) {
        return new Profile(
                response.getId(),
                response.getName(),
                response.getBatteryCharge(),
                response.getAvatar(),
                response.getArePushNotificationsEnabled(),
                avatarColor,
                response.getIsPremium()
        );
    }
}
