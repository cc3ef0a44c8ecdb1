package com.dradario.familytracker.splash;

import com.harmonybit.family.gps.tracker.locator.R;

/**
 * The layout id the splash screen inflates.
 */
public final class SplashLayout {
    public static final int fragment_splash = R.layout.fragment_splash;

    private SplashLayout() {
    }
}
