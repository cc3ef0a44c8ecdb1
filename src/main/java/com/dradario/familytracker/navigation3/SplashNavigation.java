/*
 * Singleton Screen that creates a SplashFragment with its public constructor, not a companion
 * factory, so each call returns a new fragment with no arguments.
 */
package com.dradario.familytracker.navigation3;

import com.dradario.familytracker.navigation.Screen;
import com.dradario.familytracker.splash.ui.SplashFragment;

public final class SplashNavigation implements Screen {
    public static final SplashNavigation INSTANCE = new SplashNavigation();

    @Override
    public SplashFragment getFragment() {
        return new SplashFragment();
    }

    private SplashNavigation() {
    }
}
