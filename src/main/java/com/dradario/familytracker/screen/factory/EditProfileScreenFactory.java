/*
 * Supplies the two screens of the profile-editing flow from a stateless singleton. getFirstRoute
 * wraps the Profile placement in a PlacementPayload for an ArgumentFeatureNavigation.
 * getSecondRoute builds a fixed ScreenTransition through editProfileConfig and hands it to a
 * NavigationArgumentFragment. Each call creates new screen objects, so the two routes never share
 * an instance.
 */
package com.dradario.familytracker.screen.factory;

import com.dradario.familytracker.analytics2.Placement;
import com.dradario.familytracker.navigation.PlacementPayload;
import com.dradario.familytracker.navigation.Screen;
import com.dradario.familytracker.navigation.ScreenTransition;
import com.dradario.familytracker.navigation.NavigationType;
import com.dradario.familytracker.navigation3.ArgumentFeatureNavigation;
import com.dradario.familytracker.navigation3.NavigationArgumentFragment;
import com.dradario.familytracker.profile.navigation.ProfileNavigationProvider;
import com.harmonybit.family.gps.tracker.locator.R;

public final class EditProfileScreenFactory implements ProfileNavigationProvider {
    public static final EditProfileScreenFactory INSTANCE = new EditProfileScreenFactory();

    private EditProfileScreenFactory() {
    }

    /**
     * Unlike the create-profile transition, this one takes no caller input: the edit icon, tick
     * icon and edit title go with NavigationType.CONFIRM and a fixed boolean set, so every edit
     * screen gets the same transition.
     */
    private final ScreenTransition editProfileConfig() {
        return new ScreenTransition(R.drawable.ic_edit_with_background, R.drawable.ic_tick, R.string.create_profile_title_edit_your_profile, NavigationType.CONFIRM, true, false, true, false);
    }

    @Override
    public Screen getFirstRoute() {
        return new ArgumentFeatureNavigation(new PlacementPayload(Placement.Profile.instance));
    }

    @Override
    public Screen getSecondRoute() {
        ScreenTransition config = this.editProfileConfig();
        return new NavigationArgumentFragment(config);
    }
}
