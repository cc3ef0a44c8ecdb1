/*
 * Contract for getting navigation Screens for the friends list and invite-friends flow.
 */
package com.dradario.familytracker.navigation2;

import com.dradario.familytracker.navigation.ScreenTransitionArgs;
import com.dradario.familytracker.navigation.Screen;

public interface ScreenFactory {
    Screen getFriendsScreen();

    /**
     * Variant that carries screen transition arguments.
     */
    Screen getFriendsScreen(ScreenTransitionArgs screenTransitionArgs);

    Screen getInviteFriendsScreen();
}
