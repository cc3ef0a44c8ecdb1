/*
 * Value type for one member: id, name, optional avatar, admin and premium flags, battery charge
 * and avatar color. id and name must be non-null, while avatar may be null. equals and hashCode
 * cover all seven fields, so any change, even to the battery charge alone, makes a member unequal
 * to its earlier value.
 */
package com.dradario.familytracker.business.groups.domain.model;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * A member of a group as the app shows it. Serializable because a group's members are stored as one
 * serialized list (GroupMemberSerializer).
 */
public final class GroupMember implements Serializable {

    private final String id;

    private final String name;

    private final String avatar;

    private final boolean isAdmin;

    private final int batteryCharge;

    private final int avatarBackgroundColor;

    private final boolean isPremium;

    /**
     * Fails fast when id or name is null; avatar is not checked.
     */
    public GroupMember(String id, String name, String avatar, boolean isAdmin, int batteryCharge,
                       int avatarBackgroundColor, boolean isPremium) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.id = id;
        this.name = name;
        this.avatar = avatar;
        this.isAdmin = isAdmin;
        this.batteryCharge = batteryCharge;
        this.avatarBackgroundColor = avatarBackgroundColor;
        this.isPremium = isPremium;
    }

    /**
     * Every field must be given, since there are no defaults, and the result goes through the
     * constructor's null checks.
     */
    public final GroupMember copy(String id, String name, String avatar, boolean isAdmin, int batteryCharge,
                                  int avatarBackgroundColor, boolean isPremium) {
        return new GroupMember(id, name, avatar, isAdmin, batteryCharge, avatarBackgroundColor, isPremium);
    }

    public final String getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getAvatar() {
        return avatar;
    }

    public final boolean isAdmin() {
        return isAdmin;
    }

    public final int getBatteryCharge() {
        return batteryCharge;
    }

    public final int getAvatarBackgroundColor() {
        return avatarBackgroundColor;
    }

    public final boolean isPremium() {
        return isPremium;
    }

    /**
     * The class is final, so the instanceof check keeps equals symmetric.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GroupMember)) return false;
        GroupMember that = (GroupMember) other;
        return Intrinsics.areEqual(id, that.id) && Intrinsics.areEqual(name, that.name)
                && Intrinsics.areEqual(avatar, that.avatar) && isAdmin == that.isAdmin
                && batteryCharge == that.batteryCharge && avatarBackgroundColor == that.avatarBackgroundColor
                && isPremium == that.isPremium;
    }

    /**
     * Each field is folded in with a factor of 31, and booleans count as 1 or 0. Example: two
     * members that differ only in batteryCharge, 50 against 51, get hashes that differ by 31 × 31
     * = 961, because two more fields are folded in after it.
     */
    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (avatar != null ? avatar.hashCode() : 0);
        result = 31 * result + (isAdmin ? 1 : 0);
        result = 31 * result + batteryCharge;
        result = 31 * result + avatarBackgroundColor;
        result = 31 * result + (isPremium ? 1 : 0);
        return result;
    }

    /**
     * Lists every field; a null avatar prints as "null".
     */
    @Override
    public String toString() {
        return "GroupMember(id=" + id + ", name=" + name + ", avatar=" + avatar + ", isAdmin=" + isAdmin
                + ", batteryCharge=" + batteryCharge + ", avatarBackgroundColor=" + avatarBackgroundColor
                + ", isPremium=" + isPremium + ")";
    }
}
