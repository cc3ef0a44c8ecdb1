/*
 * Supplies the screens the accept-invite flow can move to: the default map state, a map tutorial
 * for a step, profile creation, and home. The tutorial step and the profile flag are passed
 * through NavigationMappers. The class holds no state, and its only instance is the createDefault
 * field.
 */
package com.dradario.familytracker.screen.factory;

import com.dradario.familytracker.acceptinvite.navigation.AcceptInviteNavigationProvider;
import com.dradario.familytracker.navigation.Screen;
import com.dradario.familytracker.navigation.TutorialStep;
import com.dradario.familytracker.navigation3.DefaultStateNavigation;
import com.dradario.familytracker.navigation3.HomeNavigation;
import com.dradario.familytracker.navigation3.NavigationArgumentFragment;
import com.dradario.familytracker.navigation3.NavigationMappers;
import com.dradario.familytracker.navigation3.TutorialNavigation;

public final class MapTutorialScreenFactory implements AcceptInviteNavigationProvider {
    public static final MapTutorialScreenFactory createDefault = new MapTutorialScreenFactory();

    private MapTutorialScreenFactory() {
    }

    @Override
    public Screen defaultMapScreen() {
        return new DefaultStateNavigation();
    }

    @Override
    public Screen mapScreenForInvite(TutorialStep mapTutorialState) {
        return new TutorialNavigation(NavigationMappers.toMapTutorialState(mapTutorialState), null, 2, null);
    }

    @Override
    public Screen onboardingScreen(boolean onboarding) {
        // The caller's flag goes straight to NavigationMappers.createProfileArgument, so this one
        // method yields both argument variants, true and false.
        return new NavigationArgumentFragment(NavigationMappers.createProfileArgument(onboarding));
    }

    @Override
    public Screen noProfileScreen() {
        // Routes the no-profile case to the shared HomeNavigation singleton rather than building a
        // new screen.
        return HomeNavigation.INSTANCE;
    }
}
