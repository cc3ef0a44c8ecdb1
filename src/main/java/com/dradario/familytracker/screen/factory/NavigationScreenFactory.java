/*
 * Implements the map feature's ScreenFactory by turning each request into a screen object. The
 * plain screen is bound to the History placement, and placement requests and results are each
 * wrapped in their own fragment type. Tutorial steps go through NavigationMappers, and the empty
 * and error cases reuse the FriendsScreenFactory and ProfileNavigation singletons. No state is
 * kept, so the methods may be called in any order.
 */
package com.dradario.familytracker.screen.factory;

import com.dradario.familytracker.analytics2.Placement;
import com.dradario.familytracker.map.factory.ScreenFactory;
import com.dradario.familytracker.navigation.PlacementPayload;
import com.dradario.familytracker.navigation.PlacementRequest;
import com.dradario.familytracker.navigation.PlacementResult;
import com.dradario.familytracker.navigation.Screen;
import com.dradario.familytracker.navigation.TutorialStep;
import com.dradario.familytracker.navigation2.FriendsScreenFactory;
import com.dradario.familytracker.navigation3.ArgumentFeatureNavigation;
import com.dradario.familytracker.navigation3.NavigationArgumentFragmentFactory;
import com.dradario.familytracker.navigation3.NavigationMappers;
import com.dradario.familytracker.navigation3.ProfileNavigation;
import com.dradario.familytracker.navigation3.StateArgumentFragment;
import com.dradario.familytracker.navigation3.TutorialNavigation;

public final class NavigationScreenFactory implements ScreenFactory {
    public static final NavigationScreenFactory INSTANCE = new NavigationScreenFactory();

    private NavigationScreenFactory() {
    }

    @Override
    public Screen createScreen() {
        return new ArgumentFeatureNavigation(new PlacementPayload(Placement.History.instance));
    }

    @Override
    public Screen createScreenForState(PlacementRequest navigationArgument) {
        // The request is passed unchanged to StateArgumentFragment. Results take the separate
        // NavigationArgumentFragmentFactory path below.
        return new StateArgumentFragment(navigationArgument);
    }

    @Override
    public Screen createScreenForRoute(TutorialStep mapTutorialState) {
        return new TutorialNavigation(NavigationMappers.toMapTutorialState(mapTutorialState), null, 2, null);
    }

    @Override
    public Screen createScreenForResult(PlacementResult navigationArgument) {
        return new NavigationArgumentFragmentFactory(navigationArgument);
    }

    @Override
    public FriendsScreenFactory createEmptyScreen() {
        return FriendsScreenFactory.INSTANCE;
    }

    @Override
    public ProfileNavigation createErrorScreen() {
        return ProfileNavigation.INSTANCE;
    }
}
