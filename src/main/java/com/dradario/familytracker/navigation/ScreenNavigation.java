package com.dradario.familytracker.navigation;

/**
 * The router inside a flow fragment: its screens fill the flow's own container.
 */
public interface ScreenNavigation {
    /**
     * Opens the screen on top of the current one in the flow.
     */
    void navigateTo(Screen screen);

    /**
     * Closes every screen of the flow and starts it again from the given ones.
     */
    void newRootChain(Screen... screens);

    /**
     * Closes the current screen of the flow.
     */
    void goBack();
}
