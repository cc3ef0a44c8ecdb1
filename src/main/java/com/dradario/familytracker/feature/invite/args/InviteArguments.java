/*
 * Resolves the ScreenTransitionArgs that start the invite flow. It reads them from a fragment
 * argument Bundle and otherwise builds a default set: a title for adding a first friend, a
 * forward-arrow icon, ReloadMode.FORWARD and a profile-creation placement.
 */
package com.dradario.familytracker.feature.invite.args;

import android.os.Bundle;

import com.dradario.familytracker.analytics2.Placement;
import com.dradario.familytracker.navigation.ReloadMode;
import com.dradario.familytracker.navigation.ScreenTransitionArgs;
import com.dradario.familytracker.invite.res.DrawableIds;
import com.dradario.familytracker.invite.res.Strings;

public final class InviteArguments {

    private static final ScreenTransitionArgs createDefaultArguments() {
        return new ScreenTransitionArgs(
                Strings.invite_friend_title_add_your_first_friend,
                DrawableIds.ic_arrow_forward,
                true,
                false,
                ReloadMode.FORWARD,
                Placement.ProfileCreation.instance);
    }

    // Falls back to the default arguments when the bundle holds none under the key.
    public static final ScreenTransitionArgs getInviteArguments(Bundle bundle, String key) {
        ScreenTransitionArgs arguments;
        if (bundle != null) {
            // If the key holds a Serializable of another type, this cast throws ClassCastException
            // instead of falling back to the defaults.
            arguments = (ScreenTransitionArgs) bundle.getSerializable(key);
            if (arguments != null) {
                return arguments;
            }
        }
        arguments = createDefaultArguments();
        return arguments;
    }
}
