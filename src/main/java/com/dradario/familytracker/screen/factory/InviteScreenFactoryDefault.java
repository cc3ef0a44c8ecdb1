/*
 * Answers the splash flow's routing choices with screen objects for the default state, the map
 * tutorial, an invite, profile creation and home. Tutorial steps are converted with
 * NavigationMappers before being wrapped. The create-profile argument also comes from
 * NavigationMappers rather than from a local ScreenTransition. The class holds no state and is
 * reached through INSTANCE.
 */
package com.dradario.familytracker.screen.factory;

import com.dradario.familytracker.navigation.Screen;
import com.dradario.familytracker.navigation.TutorialStep;
import com.dradario.familytracker.navigation3.DefaultStateNavigation;
import com.dradario.familytracker.navigation3.HomeNavigation;
import com.dradario.familytracker.navigation3.InviteNavigation;
import com.dradario.familytracker.navigation3.NavigationArgumentFragment;
import com.dradario.familytracker.navigation3.NavigationMappers;
import com.dradario.familytracker.navigation3.TutorialNavigation;
import com.dradario.familytracker.splash.navigation.SplashNavigationProvider;

public final class InviteScreenFactoryDefault implements SplashNavigationProvider {
    public static final InviteScreenFactoryDefault INSTANCE = new InviteScreenFactoryDefault();

    private InviteScreenFactoryDefault() {
    }

    @Override
    public Screen createDefault() {
        return new DefaultStateNavigation();
    }

    @Override
    public Screen createMapTutorial(TutorialStep mapTutorialState) {
        // The step is mapped to a tutorial state first and the remaining constructor arguments are
        // fixed, so only the step changes the result.
        return new TutorialNavigation(NavigationMappers.toMapTutorialState(mapTutorialState), null, 2, null);
    }

    @Override
    public Screen createInvite(String inviteId) {
        return new InviteNavigation(inviteId);
    }

    @Override
    public Screen createProfile() {
        // Passing false always requests the same profile argument, whereas
        // MapTutorialScreenFactory lets its caller choose the flag.
        return new NavigationArgumentFragment(NavigationMappers.createProfileArgument(false));
    }

    @Override
    public Screen getEditProfileScreen() {
        // Returns the shared HomeNavigation singleton, the same screen MapTutorialScreenFactory
        // returns for noProfileScreen.
        return HomeNavigation.INSTANCE;
    }
}
