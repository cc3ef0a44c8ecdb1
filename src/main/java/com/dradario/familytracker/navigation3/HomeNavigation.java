/*
 * Singleton Screen that returns a new OnboardingFragment from the companion factory on every
 * getFragment call.
 */
package com.dradario.familytracker.navigation3;

import androidx.fragment.app.Fragment;

import com.dradario.familytracker.navigation.Screen;
import com.dradario.familytracker.onboarding.ui.OnboardingFragment;

public final class HomeNavigation implements Screen {
    public static final HomeNavigation INSTANCE = new HomeNavigation();

    @Override
    public Fragment getFragment() {
        return OnboardingFragment.Companion.newInstance();
    }

    /**
     * Private, so INSTANCE is the only HomeNavigation object and all callers share it.
     */
    private HomeNavigation() {
    }
}
