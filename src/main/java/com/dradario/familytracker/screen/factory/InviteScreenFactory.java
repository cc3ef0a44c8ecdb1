/*
 * Maps the friend-invite entry points onto screens for the ScreenFactory contract. The no-argument
 * friends screen is bound to the AddNewFriend placement. The overload forwards caller-supplied
 * transition args into a StateNavigation. The invite-friends screen reuses the shared
 * FriendsScreenFactory singleton instead of allocating a new one.
 */
package com.dradario.familytracker.screen.factory;

import com.dradario.familytracker.analytics2.Placement;
import com.dradario.familytracker.navigation.Screen;
import com.dradario.familytracker.navigation.ScreenTransitionArgs;
import com.dradario.familytracker.navigation.PlacementPayload;
import com.dradario.familytracker.navigation2.FriendsScreenFactory;
import com.dradario.familytracker.navigation2.ScreenFactory;
import com.dradario.familytracker.navigation3.ArgumentFeatureNavigation;
import com.dradario.familytracker.navigation3.StateNavigation;

public final class InviteScreenFactory implements ScreenFactory {
    public static final InviteScreenFactory INSTANCE = new InviteScreenFactory();

    private InviteScreenFactory() {
    }

    @Override
    public Screen getFriendsScreen() {
        return new ArgumentFeatureNavigation(new PlacementPayload(Placement.AddNewFriend.instance));
    }

    @Override
    public Screen getFriendsScreen(ScreenTransitionArgs argument) {
        return new StateNavigation(argument);
    }

    @Override
    public Screen getInviteFriendsScreen() {
        return FriendsScreenFactory.INSTANCE;
    }
}
