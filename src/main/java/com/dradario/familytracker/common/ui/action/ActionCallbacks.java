/*
 * Contract for supplying a Screen to go to: one chosen per TutorialStep, plus a primary and a
 * secondary choice that take no argument.
 */
package com.dradario.familytracker.common.ui.action;

import com.dradario.familytracker.navigation.Screen;
import com.dradario.familytracker.navigation.TutorialStep;

public interface ActionCallbacks {

    Screen getActionFor(TutorialStep step);

    Screen getPrimaryAction();

    Screen getSecondaryAction();
}
