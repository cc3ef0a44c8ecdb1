/*
 * Reads a PlacementRequest stored under a key in a Bundle, and falls back to a new request for the
 * main-menu placement when none is there.
 */
package com.dradario.familytracker.friends.args;

import android.os.Bundle;

import com.dradario.familytracker.analytics2.Placement;
import com.dradario.familytracker.navigation.PlacementRequest;

import kotlin.jvm.internal.Intrinsics;

public final class BundleArgs {
    private static final PlacementRequest createDefaultScreen() {
        return new PlacementRequest(Placement.MainMenu.instance);
    }

    public static final PlacementRequest getSerializableOrDefault(Bundle receiver, String key) {
        PlacementRequest placementRequest;
        Intrinsics.checkParameterIsNotNull(key, "key");
        // A null bundle, a missing key or a null stored value all take the default; a stored value
        // of another type fails the cast instead.
        if (receiver == null || (placementRequest = (PlacementRequest) receiver.getSerializable(key)) == null) {
            placementRequest = createDefaultScreen();
        }
        return placementRequest;
    }
}
