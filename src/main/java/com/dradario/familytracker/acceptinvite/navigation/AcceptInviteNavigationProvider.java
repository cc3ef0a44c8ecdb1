/*
 * Supplies the screens WrongLinkViewModel picks from after a confirmation: map screens, a
 * no-profile screen and an onboarding screen.
 */
package com.dradario.familytracker.acceptinvite.navigation;

import com.dradario.familytracker.navigation.Screen;
import com.dradario.familytracker.navigation.TutorialStep;

public interface AcceptInviteNavigationProvider {
    Screen mapScreenForInvite(TutorialStep tutorialStep);

    Screen defaultMapScreen();

    Screen noProfileScreen();

    Screen onboardingScreen(boolean flag);
}
