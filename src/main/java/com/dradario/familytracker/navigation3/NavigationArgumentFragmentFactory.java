/*
 * Screen that holds a PlacementResult and, on each getFragment call, gets its fragment from
 * PlacesFlowFragment.Companion.createScreen rather than from a newInstance factory.
 */
package com.dradario.familytracker.navigation3;

import androidx.fragment.app.Fragment;

import com.dradario.familytracker.navigation.PlacementResult;
import com.dradario.familytracker.navigation.Screen;
import com.dradario.familytracker.featrue.places.flow.PlacesFlowFragment;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationArgumentFragmentFactory implements Screen {
    private final PlacementResult argument;

    @Override
    public Fragment getFragment() {
        return PlacesFlowFragment.Companion.createScreen(this.argument);
    }

    public NavigationArgumentFragmentFactory(PlacementResult navigationArgument) {
        // A null result is rejected here, so createScreen always receives a non-null argument.
        Intrinsics.checkParameterIsNotNull(navigationArgument, "navigationArgument");
        this.argument = navigationArgument;
    }
}
