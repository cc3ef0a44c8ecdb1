/*
 * Screen that wraps a PlacementPayload and, each time getFragment is called, builds a new
 * FeatureFragment from it through the companion factory.
 */
package com.dradario.familytracker.navigation3;

import androidx.fragment.app.Fragment;

import com.dradario.familytracker.navigation.PlacementPayload;
import com.dradario.familytracker.navigation.Screen;
import com.dradario.familytracker.placement.ui.FeatureFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ArgumentFeatureNavigation implements Screen {
    private final PlacementPayload argument;

    @Override
    public Fragment getFragment() {
        return FeatureFragment.Companion.newInstance(this.argument);
    }

    public ArgumentFeatureNavigation(PlacementPayload navigationArgument) {
        // Rejects a null payload at construction, so getFragment never hands null to newInstance.
        Intrinsics.checkParameterIsNotNull(navigationArgument, "navigationArgument");
        this.argument = navigationArgument;
    }
}
