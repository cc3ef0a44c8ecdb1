package com.dradario.familytracker.common.ui;

/**
 * Style ids of the common UI module.
 */
public final class StyleRes {
    public static final int ThemeOverlay_Tracker_Loader = R.style.ThemeOverlay_Tracker_Loader;

    private StyleRes() {
    }
}
