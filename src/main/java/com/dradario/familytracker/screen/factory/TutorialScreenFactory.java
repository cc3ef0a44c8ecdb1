/*
 * Serves the invite feature with two screens: a new default-state screen, or a tutorial screen
 * built from a step mapped through NavigationMappers. The singleton holds no state.
 */
package com.dradario.familytracker.screen.factory;

import com.dradario.familytracker.navigation.Screen;
import com.dradario.familytracker.navigation.TutorialStep;
import com.dradario.familytracker.navigation3.DefaultStateNavigation;
import com.dradario.familytracker.navigation3.NavigationMappers;
import com.dradario.familytracker.navigation3.TutorialNavigation;
import com.dradario.familytracker.invite.navigation.InviteScreenProvider;

public final class TutorialScreenFactory implements InviteScreenProvider {
    public static final TutorialScreenFactory INSTANCE = new TutorialScreenFactory();

    private TutorialScreenFactory() {
    }

    @Override
    public Screen createScreen() {
        return new DefaultStateNavigation();
    }

    @Override
    public Screen createScreenWith(TutorialStep mapTutorialState) {
        // Built the same way as in the map and splash factories, so all three give the same screen
        // for the same step.
        return new TutorialNavigation(NavigationMappers.toMapTutorialState(mapTutorialState), null, 2, null);
    }
}
