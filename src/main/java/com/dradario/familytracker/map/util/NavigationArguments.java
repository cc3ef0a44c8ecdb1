/*
 * Reads the PlacementResult stored under a key in a Bundle, substituting one for the main-menu
 * placement when the bundle is null or holds nothing under that key.
 */
package com.dradario.familytracker.map.util;

import android.os.Bundle;

import com.dradario.familytracker.analytics2.Placement;
import com.dradario.familytracker.navigation.PlacementResult;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationArguments {

    public static final PlacementResult navigationArgumentFrom(Bundle bundle, String key) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        PlacementResult placementResult = null;
        if (bundle != null) {
            // The cast is direct, so a different Serializable stored under the key throws
            // ClassCastException.
            placementResult = (PlacementResult) bundle.getSerializable(key);
        }
        return placementResult == null ? defaultNavigationArgument() : placementResult;
    }

    private static final PlacementResult defaultNavigationArgument() {
        return new PlacementResult(Placement.MainMenu.instance);
    }
}
