/*
 * Contract for three Screen builders: a default one, one for an inviter id, and one for a tutorial
 * step with its source.
 */
package com.dradario.familytracker.navigation3;

import com.dradario.familytracker.navigation.Screen;
import com.dradario.familytracker.navigation.TutorialStep;

public interface TutorialNavigationProvider {
	Screen createDefault();

	Screen createForId(String inviterId);

	Screen createTutorial(TutorialStep step, String  source);
}
