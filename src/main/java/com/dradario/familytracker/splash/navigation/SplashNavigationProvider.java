package com.dradario.familytracker.splash.navigation;

import com.dradario.familytracker.navigation.Screen;
import com.dradario.familytracker.navigation.TutorialStep;

/**
 * One Screen per destination the splash flow can route to. invite takes the invite id.
 */
public interface SplashNavigationProvider {
    Screen splash();
    Screen tutorial(TutorialStep step);
    Screen invite(String inviteId);
    Screen onboarding();
    Screen home();
}
