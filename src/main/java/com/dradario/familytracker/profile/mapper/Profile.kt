package com.dradario.familytracker.profile.mapper

/**
 * The user's own profile, as the server returns it and the local cache keeps it.
 */
data class Profile(
    val id: String,
    val name: String?,
    val batteryCharge: Int,
    val avatarUrl: String?,
    val arePushNotificationsEnabled: Boolean,
    val avatarBackgroundColor: Int,
    val isPremium: Boolean
) {
    /** Whether the user has given a name: one character other than blanks and controls. */
    val isNamed: Boolean
        get() = name != null && name.any { it > ' ' }
}
