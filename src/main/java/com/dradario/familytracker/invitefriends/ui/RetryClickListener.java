/*
 * Handles the retry action on the error Snackbar by pushing a Unit signal into the retry relay of
 * the fragment's view model.
 */
package com.dradario.familytracker.invitefriends.ui;

import android.content.res.Resources;
import android.view.View;

import kotlin.Unit;

public final class RetryClickListener implements View.OnClickListener {
    final InviteFriendsFragment fragment;

    public RetryClickListener(Resources resources, View view, InviteFriendsFragment inviteFriendsFragment) {
        this.fragment = inviteFriendsFragment;
    }

    @Override
    public final void onClick(View it) {
        // Throws an uninitialized-property exception if onAttach has not yet assigned the
        // fragment's view model.
        InviteFriendsFragment.access$getViewModel$p(this.fragment).retryRelay().accept(Unit.INSTANCE);
    }
}
