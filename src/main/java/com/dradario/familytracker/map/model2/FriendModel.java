/*
 * An immutable display value for one friend: identity, battery charge, avatar, background colour
 * and layout spacing. The gap, last flag and lastMarginEnd let a list place each entry, with
 * different spacing for the final one. Equality, hashing and toString cover all eight fields, so
 * any change in layout values makes two entries differ.
 */
package com.dradario.familytracker.map.model2;

import kotlin.jvm.internal.Intrinsics;

public final class FriendModel {
    public final String getId() {
        return this.id;
    }

    private final String id;
    private final String name;
    private final int batteryCharge;
    private final String avatar;
    private final int backgroundColor;

    public final String getName() {
        return this.name;
    }

    public final int getBatteryCharge() {
        return this.batteryCharge;
    }

    public final String getAvatar() {
        return this.avatar;
    }

    public final int getBackgroundColor() {
        return this.backgroundColor;
    }

    public final float getGap() {
        return this.gap;
    }

    private final float gap;
    private final boolean last;
    private final float lastMarginEnd;

    public final boolean isLast() {
        return this.last;
    }

    public final float getLastMarginEnd() {
        return this.lastMarginEnd;
    }

    /**
     * The id and name must not be null, but avatar may be. No range is enforced on batteryCharge
     * or the spacing values.
     */
    public FriendModel(String id, String name, int batteryCharge, String avatar, int backgroundColor, float gap, boolean last, float lastMarginEnd) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.id = id;
        this.name = name;
        this.batteryCharge = batteryCharge;
        this.avatar = avatar;
        this.backgroundColor = backgroundColor;
        this.gap = gap;
        this.last = last;
        this.lastMarginEnd = lastMarginEnd;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FriendModel) {
                FriendModel that = (FriendModel) other;
                // Floats are compared with Float.compare, not ==. So two NaN gaps count as equal,
                // while 0.0 and -0.0 do not, which keeps equals in line with Float.hashCode.
                if (Intrinsics.areEqual((Object) this.id, (Object) that.id) && Intrinsics.areEqual((Object) this.name, (Object) that.name) && this.batteryCharge == that.batteryCharge && Intrinsics.areEqual((Object) this.avatar, (Object) that.avatar) && this.backgroundColor == that.backgroundColor && Float.compare(this.gap, that.gap) == 0 && this.last == that.last && Float.compare(this.lastMarginEnd, that.lastMarginEnd) == 0) {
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
        String idValue = this.id;
        // A standard 31-multiplier fold over the fields in declaration order. The null checks on
        // id and name can never fire, since the constructor rejects nulls; only avatar can
        // contribute 0.
        int result = ((((((idValue != null ? idValue.hashCode() : 0) * 31 + (this.name != null ? this.name.hashCode() : 0)) * 31 + Integer.hashCode(this.batteryCharge)) * 31 + (this.avatar != null ? this.avatar.hashCode() : 0)) * 31 + Integer.hashCode(this.backgroundColor)) * 31 + Float.hashCode(this.gap)) * 31;

        return (result + (this.last ? 1 : 0)) * 31 + Float.hashCode(this.lastMarginEnd);
    }


    @Override
    public String toString() {
        return "FriendModel(id=" + this.id + ", name=" + this.name + ", batteryCharge=" + this.batteryCharge + ", avatar=" + this.avatar + ", backgroundColor=" + this.backgroundColor + ", gap=" + this.gap + ", isLast=" + this.last + ", lastMarginEnd=" + this.lastMarginEnd + ")";
    }
}
