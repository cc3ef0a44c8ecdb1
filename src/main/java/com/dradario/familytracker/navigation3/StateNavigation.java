/*
 * Screen that holds ScreenTransitionArgs and builds a new InviteFlowFragment from them on each
 * getFragment call.
 */
package com.dradario.familytracker.navigation3;

import com.dradario.familytracker.feature.invite.ui.InviteFlowFragment;
import com.dradario.familytracker.navigation.Screen;
import com.dradario.familytracker.navigation.ScreenTransitionArgs;

public final class StateNavigation implements Screen {
    private final ScreenTransitionArgs argument;

    @Override
    public InviteFlowFragment getFragment() {
        return InviteFlowFragment.Companion.newInstance(this.argument);
    }

    /**
     * There is no null check here, so a null argument is stored and passed to newInstance as it
     * is.
     */
    public StateNavigation(ScreenTransitionArgs argument) {
        super();
        this.argument = argument;
    }
}
