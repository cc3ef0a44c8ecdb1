/*
 * Pairs an Avatar with a flag marking it as the profile avatar, as an immutable value whose
 * equality, hash and text form all cover both fields.
 */
package com.dradario.familytracker.history;

import com.dradario.familytracker.avatar.Avatar;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryAvatar {

    
    private final Avatar avatar;
    
    private final boolean isProfileAvatar;

    /**
     * Throws at once on a null avatar, so the avatar field is never null after construction and
     * the null branch in hashCode never runs.
     */
    public HistoryAvatar(Avatar avatar, boolean isProfileAvatar) {
        Intrinsics.checkParameterIsNotNull(avatar, "avatar");
        this.avatar = avatar;
        this.isProfileAvatar = isProfileAvatar;
    }

    public final Avatar component1() {
        return this.avatar;
    }

    public final boolean component2() {
        return this.isProfileAvatar;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof HistoryAvatar) {
                HistoryAvatar historyAvatar = (HistoryAvatar) other;
                if (Intrinsics.areEqual(this.avatar, historyAvatar.avatar) && this.isProfileAvatar == historyAvatar.isProfileAvatar) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Avatar hash times 31, plus 1 when the flag is set; an avatar hashing to 7 with the flag
        // true gives 7*31+1 = 218.
        int result = (this.avatar != null ? this.avatar.hashCode() : 0) * 31;
        return result + (this.isProfileAvatar ? 1 : 0);
    }

    @Override
    public String toString() {
        return "HistoryAvatar(avatar=" + this.avatar + ", isProfileAvatar=" + this.isProfileAvatar + ")";
    }

}
