/*
 * Screen, not itself a Fragment, that holds a ScreenTransition, such as the one
 * NavigationMappers.createProfileArgument builds, and turns it into a new ScreenTransitionFragment
 * on each getFragment call.
 */
package com.dradario.familytracker.navigation3;

import androidx.fragment.app.Fragment;

import com.dradario.familytracker.navigation.Screen;
import com.dradario.familytracker.navigation.ScreenTransition;
import com.dradario.familytracker.transition.ui.ScreenTransitionFragment;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationArgumentFragment implements Screen {
    private final ScreenTransition argument;

    @Override
    public Fragment getFragment() {
        return ScreenTransitionFragment.Companion.newInstance(this.argument);
    }

    public NavigationArgumentFragment(ScreenTransition navigationArgument) {
        // A null transition fails here, at construction.
        Intrinsics.checkParameterIsNotNull(navigationArgument, "navigationArgument");
        this.argument = navigationArgument;
    }
}
