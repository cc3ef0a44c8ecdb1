/*
 * Immutable value holder for a person's avatar: a required name and initials, an optional image
 * URL, and a background color as a packed int. Equality, hashing and the text form cover all four
 * fields, so two avatars with the same data are interchangeable as map keys or list items.
 */
package com.dradario.familytracker.avatar;

import kotlin.jvm.internal.Intrinsics;

public final class Avatar {
    private final String name;
    private final String imageUrl;
    private final String initials;
    private final int backgroundColor;

    /**
     * Name and initials are rejected when null; imageUrl may be null, which, once copied into an
     * AvatarModel, makes AvatarImageLoader draw the initials instead of loading an image.
     */
    public Avatar(String name, String imageUrl, String initials, int backgroundColor) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(initials, "initials");
        this.name = name;
        this.imageUrl = imageUrl;
        this.initials = initials;
        this.backgroundColor = backgroundColor;
    }

    public final int getBackgroundColor() {
        return backgroundColor;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final String getInitials() {
        return initials;
    }

    public final String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if(this != o) {
            if(o instanceof Avatar) {
                Avatar other = (Avatar)o;
                if(Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.imageUrl, other.imageUrl) && Intrinsics.areEqual(this.initials, other.initials) && this.backgroundColor == other.backgroundColor) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Folds the fields in the order name, imageUrl, initials, backgroundColor, multiplying by 31
     * between steps; a null imageUrl counts as 0. Example: name "A" (hash 65), no URL, initials
     * "A", color 0 gives ((65*31+0)*31+65)*31+0 = 1938430.
     */
    @Override
    public int hashCode() {
        String value = this.name;
        int initialsHash = 0;
        int result = (value != null?value.hashCode():0) * 31;
        value = this.imageUrl;
        int partial = (value != null?value.hashCode():0) + result;
        result = partial * 31;
        value = this.initials;
        if(value != null) {
            initialsHash = value.hashCode();
        }

        return (initialsHash + result) * 31 + this.backgroundColor;
    }

    @Override
    public String toString() {
        return "Avatar(name=" + this.name + ", imageUrl=" + this.imageUrl + ", initials=" + this.initials + ", backgroundColor=" + this.backgroundColor + ")";
    }
}
