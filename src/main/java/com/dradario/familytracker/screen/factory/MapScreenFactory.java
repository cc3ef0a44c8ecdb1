/*
 * Implements the action-callback contract by returning navigation screens: a new default-state
 * screen for the primary action, a tutorial screen for a given step, and an argument-less
 * StateNavigation for the secondary action. The single instance is exposed through the field
 * createDefault.
 */
package com.dradario.familytracker.screen.factory;

import com.dradario.familytracker.navigation.Screen;
import com.dradario.familytracker.navigation.TutorialStep;
import com.dradario.familytracker.navigation3.DefaultStateNavigation;
import com.dradario.familytracker.navigation3.NavigationMappers;
import com.dradario.familytracker.navigation3.StateNavigation;
import com.dradario.familytracker.navigation3.TutorialNavigation;
import com.dradario.familytracker.common.ui.action.ActionCallbacks;

public final class MapScreenFactory implements ActionCallbacks {
    public static final MapScreenFactory createDefault = new MapScreenFactory();

    private MapScreenFactory() {
    }

    @Override
    public Screen getPrimaryAction() {
        return new DefaultStateNavigation();
    }

    @Override
    public Screen getActionFor(TutorialStep mapTutorialState) {
        return new TutorialNavigation(NavigationMappers.toMapTutorialState(mapTutorialState), null, 2, null);
    }

    @Override
    public StateNavigation getSecondaryAction() {
        // Passes null as the transition argument, unlike InviteScreenFactory, which builds its
        // StateNavigation from caller args.
        return new StateNavigation(null);
    }
}
