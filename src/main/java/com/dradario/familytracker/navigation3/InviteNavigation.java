/*
 * Screen keyed by an invite id that builds a new AcceptInviteFragment for that id on each
 * getFragment call.
 */
package com.dradario.familytracker.navigation3;

import com.dradario.familytracker.acceptinvite.ui.AcceptInviteFragment;
import com.dradario.familytracker.navigation.Screen;

import kotlin.jvm.internal.Intrinsics;

public final class InviteNavigation implements Screen {

    private final String inviteId;

    @Override
    public AcceptInviteFragment getFragment() {
        return AcceptInviteFragment.Companion.newInstance(this.inviteId);
    }

    public InviteNavigation(String inviteId) {
        // A null id throws here, before it can be stored.
        Intrinsics.checkParameterIsNotNull(inviteId, "inviteId");

        this.inviteId = inviteId;
    }
}
