package com.dradario.familytracker.places.navigation;

import androidx.fragment.app.Fragment;

import com.dradario.familytracker.places.details.fragment.PlaceDetailsFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * The place details screen inside the places flow, to create or edit a place.
 */
public final class DetailsFragmentProvider implements com.dradario.familytracker.navigation.Screen {
    private final DetailsNavigationArgument argument;

    public DetailsFragmentProvider(DetailsNavigationArgument argument) {
        Intrinsics.checkParameterIsNotNull(argument, "argument");
        this.argument = argument;
    }

    @Override
    public Fragment getFragment() {
        return PlaceDetailsFragment.Companion.createFragment(this.argument);
    }
}
