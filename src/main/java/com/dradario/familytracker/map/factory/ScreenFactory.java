/*
 * Builds navigation screens: a default one, ones for a placement request, a tutorial step or a
 * placement result, and empty and error screens.
 */
package com.dradario.familytracker.map.factory;

import com.dradario.familytracker.navigation.PlacementRequest;
import com.dradario.familytracker.navigation.PlacementResult;
import com.dradario.familytracker.navigation.Screen;
import com.dradario.familytracker.navigation.TutorialStep;

public interface ScreenFactory {

    Screen createScreen();

    Screen createScreenForState(PlacementRequest placement);

    Screen createScreenForRoute(TutorialStep step);

    Screen createScreenForResult(PlacementResult placement);

    Screen createEmptyScreen();

    Screen createErrorScreen();
}
