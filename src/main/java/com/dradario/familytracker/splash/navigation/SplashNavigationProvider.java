package com.dradario.familytracker.splash.navigation;

import com.dradario.familytracker.navigation.Screen;
import com.dradario.familytracker.navigation.TutorialStep;

/**
 * One Screen per destination the splash flow can route to: allow location (createDefault), the map,
 * accept invite (with the invite id), create profile, and onboarding (getEditProfileScreen).
 */
public interface SplashNavigationProvider {
    Screen createDefault();
    Screen createMapTutorial(TutorialStep step);
    Screen createInvite(String inviteId);
    Screen createProfile();
    Screen getEditProfileScreen();
}
