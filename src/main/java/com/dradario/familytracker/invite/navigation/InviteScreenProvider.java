/*
 * Contract for building a navigation Screen, either with defaults or for a given TutorialStep.
 */
package com.dradario.familytracker.invite.navigation;

import com.dradario.familytracker.navigation.Screen;
import com.dradario.familytracker.navigation.TutorialStep;

public interface InviteScreenProvider {
   Screen createScreen();

   Screen createScreenWith(TutorialStep tutorialStep);
}
