package com.dradario.familytracker.map.model;

/**
 * Adding or reordering constants changes their ordinal() values.
 */
public enum TutorialStep {
	NO_TUTORIAL,
	TUTORIAL_START,
	TUTORIAL_FRIENDS,
	TUTORIAL_PLACES
}
