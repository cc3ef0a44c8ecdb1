package com.dradario.familytracker.places.navigation;

import androidx.fragment.app.Fragment;

import com.dradario.familytracker.navigation.PlacementResult;
import com.dradario.familytracker.navigation.Screen;
import com.dradario.familytracker.places.placelist.fragment.PlaceListFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * The first screen of the places flow: the group's places and the templates to add one.
 */
public final class ListFragmentProvider implements Screen {
    private final PlacementResult argument;

    public ListFragmentProvider(PlacementResult argument) {
        Intrinsics.checkParameterIsNotNull(argument, "argument");
        this.argument = argument;
    }

    @Override
    public Fragment getFragment() {
        return PlaceListFragment.Companion.createFragment(this.argument);
    }
}
