package com.dradario.familytracker.screen.factory;

import com.dradario.familytracker.analytics2.Placement;
import com.dradario.familytracker.navigation.PlacementPayload;
import com.dradario.familytracker.navigation.Screen;
import com.dradario.familytracker.navigation3.ArgumentFeatureNavigation;
import com.dradario.familytracker.feature.places.navigation.NavigationProvider;

/**
 * Stateless singleton. Its one screen is tagged with the AddNewPlace placement and is created anew
 * on each call.
 */
public final class ProfileScreenFactory implements NavigationProvider {
    public static final ProfileScreenFactory INSTANCE = new ProfileScreenFactory();

    private ProfileScreenFactory() {
    }

    @Override
    public Screen getFragmentProvider() {
        return new ArgumentFeatureNavigation(new PlacementPayload(Placement.AddNewPlace.INSTANCE));
    }
}
