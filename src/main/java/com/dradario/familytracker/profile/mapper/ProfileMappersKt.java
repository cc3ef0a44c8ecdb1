/*
 * Static helpers that read a Profile: nameValue returns the name and requires it to be present,
 * and toProfileEntity copies the profile into a local ProfileEntity.
 */
package com.dradario.familytracker.profile.mapper;

import com.dradario.familytracker.business.profile.data.local.model.ProfileEntity;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileMappersKt {
    public static final String nameValue(Profile $this$nameValue) {
        Intrinsics.checkParameterIsNotNull($this$nameValue, "$this$nameValue");
        String name = $this$nameValue.getName();
        // A null name makes throwNpe raise a NullPointerException. The throw null after it is
        // never reached and only marks the branch as ending.
        if (name == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        return name;
    }

    /**
     * Copies fields one to one in ProfileEntity constructor order: id, name, battery charge, avatar
     * URL, pushes flag, background color, premium flag.
     */
    public static final ProfileEntity toProfileEntity(Profile $this$toProfileEntity) {
        // A null profile is rejected before any getter is called.
        Intrinsics.checkParameterIsNotNull($this$toProfileEntity, "$this$toProfileEntity");
        return new ProfileEntity($this$toProfileEntity.getId(), $this$toProfileEntity.getName(), $this$toProfileEntity.getBatteryCharge(), $this$toProfileEntity.getAvatarUrl(), $this$toProfileEntity.getArePushNotificationsEnabled(), $this$toProfileEntity.getAvatarBackgroundColor(), $this$toProfileEntity.isPremium());
    }
}
