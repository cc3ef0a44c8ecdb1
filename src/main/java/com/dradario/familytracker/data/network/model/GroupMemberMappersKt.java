/*
 * Builds a domain group member from one server member entry. It copies the id, image, admin flag,
 * battery charge and premium flag, attaches the avatar color the caller picked, and falls back to
 * the given default when the user name is null.
 */
package com.dradario.familytracker.data.network.model;

import com.dradario.familytracker.business.groups.domain.model.GroupMember;

import kotlin.jvm.internal.Intrinsics;

public final class GroupMemberMappersKt {
    /**
     * defaultName must be non-null, so the resulting name is never null. Only null triggers the
     * fallback: a user name of "Ann" is kept, and so is any other non-null value.
     */
    public static final GroupMember toGroupMember(final GroupMemberResponse $this$toGroupMember, int avatarColor,
                                                  String defaultName) {
        Intrinsics.checkParameterIsNotNull($this$toGroupMember, "$this$toGroupMember");
        Intrinsics.checkParameterIsNotNull(defaultName, "defaultName");
        String username;
        GroupMember member;
        // A member without a user name gets the given default name
        member =
                new GroupMember($this$toGroupMember.getId(),
                        (username = $this$toGroupMember.getUsername()) != null ? username : defaultName,
                        $this$toGroupMember.getProfileImage(),
                        $this$toGroupMember.isAdmin(),
                        $this$toGroupMember.getBatteryCharge(),
                        avatarColor, $this$toGroupMember.isPremium());
        return member;
    }
}
