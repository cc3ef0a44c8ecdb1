package com.dradario.familytracker.navigation;

/**
 * How the create/edit profile screen ends: FORWARD goes on to the next screen of the first run,
 * CONFIRM saves and returns to the screen that opened it.
 */
public enum NavigationType {
    FORWARD,
    CONFIRM
}
