/*
 * Four tutorial steps; NO_TUTORIAL has ordinal 0 and TUTORIAL_PLACES ordinal 3.
 */
package com.dradario.familytracker.navigation;

public enum TutorialStep {
	NO_TUTORIAL,
	TUTORIAL_START,
	TUTORIAL_FRIENDS,
	TUTORIAL_PLACES
}
