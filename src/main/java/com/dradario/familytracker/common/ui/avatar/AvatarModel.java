/*
 * Immutable holder for an avatar's name, image URL, initials and int background colour, set once
 * in the constructor and read through getters. Equality and hashing cover all four fields and
 * compare the three strings in a null-tolerant way, so two instances built from the same values
 * behave as one key in hash-based collections.
 */
package com.dradario.familytracker.common.ui.avatar;

import kotlin.jvm.internal.Intrinsics;

public final class AvatarModel {

    private final String name;
    private final String imageUrl;
    private final String initials;
    private final int backgroundColor;

    public AvatarModel(String name, String imageUrl, String initials, int backgroundColor) {

        this.name = name;
        this.imageUrl = imageUrl;
        this.initials = initials;
        this.backgroundColor = backgroundColor;
    }

    public final int getBackgroundColor() {
        return this.backgroundColor;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getInitials() {
        return this.initials;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object other) {
        // Identity returns true at once; otherwise the other object must be an AvatarModel whose
        // strings match under Intrinsics.areEqual, where two nulls count as equal, and whose
        // colour int is identical.
        if (this != other) {
            if (other instanceof AvatarModel) {
                AvatarModel otherModel = (AvatarModel) other;
                if (Intrinsics.areEqual(this.name, otherModel.name) && Intrinsics.areEqual(this.imageUrl, otherModel.imageUrl) && Intrinsics.areEqual(this.initials, otherModel.initials) && this.backgroundColor == otherModel.backgroundColor) {
                    return true;
                }

                return false;
            }

            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        String value = this.name;
        int initialsHash = 0;
        // Computes ((h(name) * 31 + h(imageUrl)) * 31 + h(initials)) * 31 + backgroundColor, with
        // a null string hashing to 0. For example, all strings null and colour 5 gives 5, and
        // overflow simply wraps.
        int nameHash = (value != null ? value.hashCode() : 0) * 31;
        value = this.imageUrl;
        int partialHash = ((value != null ? value.hashCode() : 0) + nameHash) * 31;
        value = this.initials;
        if (value != null) {
            initialsHash = value.hashCode();
        }

        return (partialHash + initialsHash) * 31 + Integer.hashCode(this.backgroundColor);
    }

    @Override
    public String toString() {
        // The printed label is CreateProfileAvatar rather than the class name, so text searches
        // over this output must use that label.
        return "CreateProfileAvatar(name=" + this.name + ", imageUrl=" + this.imageUrl + ", initials=" + this.initials + ", backgroundColor=" + this.backgroundColor + ")";
    }
}
