/*
 * Provides tutorial-flow screens: a tutorial for a mapped step and a given user, an invite screen
 * for an id, and the splash screen as the default. It is a stateless singleton, and every screen
 * except the splash is newly built on each call.
 */
package com.dradario.familytracker.screen.factory;

import com.dradario.familytracker.navigation.Screen;
import com.dradario.familytracker.navigation.TutorialStep;
import com.dradario.familytracker.navigation3.InviteNavigation;
import com.dradario.familytracker.navigation3.NavigationMappers;
import com.dradario.familytracker.navigation3.SplashNavigation;
import com.dradario.familytracker.navigation3.TutorialNavigation;
import com.dradario.familytracker.navigation3.TutorialNavigationProvider;

public final class UserMapScreenFactory implements TutorialNavigationProvider {
    public static final UserMapScreenFactory INSTANCE = new UserMapScreenFactory();

    private UserMapScreenFactory() {
    }

    @Override
    public Screen createTutorial(TutorialStep mapTutorialStateNavigationArgument, String userId) {
        // Unlike the other factories, this uses the two-argument TutorialNavigation constructor,
        // so the given user id travels with the mapped tutorial state.
        return new TutorialNavigation(NavigationMappers.toMapTutorialState(mapTutorialStateNavigationArgument), userId);
    }

    @Override
    public InviteNavigation createForId(String inviteId) {
        return new InviteNavigation(inviteId);
    }

    @Override
    public SplashNavigation createDefault() {
        // The default is the shared SplashNavigation singleton, not a new screen.
        return SplashNavigation.INSTANCE;
    }
}
