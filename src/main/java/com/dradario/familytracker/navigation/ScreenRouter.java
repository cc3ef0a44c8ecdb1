package com.dradario.familytracker.navigation;

/**
 * The app-level router: its screens fill the activity's fragment container.
 */
public interface ScreenRouter {
    /**
     * Opens the screen on top of the current one.
     */
    void navigateTo(Screen screen);

    /**
     * Closes every open screen and starts again from the given ones, the first as the new root.
     */
    void newRootChain(Screen... screens);

    /**
     * Puts the first screen in place of the current one and opens the others above it.
     */
    void replaceScreens(Screen... screens);

    /**
     * Closes the current screen; on the root screen it closes the activity.
     */
    void goBack();
}
