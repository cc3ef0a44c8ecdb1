/*
 * Singleton Screen whose getFragment builds a new ProfileFragment through its companion factory on
 * each call.
 */
package com.dradario.familytracker.navigation3;

import androidx.fragment.app.Fragment;

import com.dradario.familytracker.feature.profile.ui.ProfileFragment;
import com.dradario.familytracker.navigation.Screen;

public final class ProfileNavigation implements Screen {
    public static final ProfileNavigation INSTANCE = new ProfileNavigation();

    @Override
    public Fragment getFragment() {
        return ProfileFragment.Companion.newInstance();
    }

    /**
     * Private, so callers share INSTANCE.
     */
    private ProfileNavigation() {
    }
}
