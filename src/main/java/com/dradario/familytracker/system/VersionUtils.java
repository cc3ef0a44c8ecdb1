/*
 * Checks whether the device runs API level 23 or newer, or the reverse.
 */
package com.dradario.familytracker.system;

import android.os.Build;

public final class VersionUtils {
    public static final boolean isAtLeastMarshmallow() {
        boolean atLeast;
        // API level 23 is Android 6.0 Marshmallow.
        if (Build.VERSION.SDK_INT >= 23) {
            atLeast = true;
        } else {
            atLeast = false;
        }

        return atLeast;
    }

    public static final boolean isBelowMarshmallow() {
        boolean below;
        // Defined as the exact complement of isAtLeastMarshmallow, so the two always disagree.
        if (!isAtLeastMarshmallow()) {
            below = true;
        } else {
            below = false;
        }

        return below;
    }
}
