/*
 * Screen that holds a PlacementRequest and builds a new InviteFriendsFragment from it on each
 * getFragment call.
 */
package com.dradario.familytracker.navigation3;

import androidx.fragment.app.Fragment;

import com.dradario.familytracker.invitefriends.ui.InviteFriendsFragment;
import com.dradario.familytracker.navigation.PlacementRequest;
import com.dradario.familytracker.navigation.Screen;

import kotlin.jvm.internal.Intrinsics;

public final class StateArgumentFragment implements Screen {
    private final PlacementRequest argument;

    @Override
    public Fragment getFragment() {
        return InviteFriendsFragment.Companion.newInstance(this.argument);
    }

    public StateArgumentFragment(PlacementRequest navigationArgument) {
        // A null request throws here, so the stored argument is never null when getFragment runs.
        Intrinsics.checkParameterIsNotNull(navigationArgument, "navigationArgument");
        this.argument = navigationArgument;
    }
}
