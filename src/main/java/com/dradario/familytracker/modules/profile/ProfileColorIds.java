package com.dradario.familytracker.modules.profile;

import com.dradario.familytracker.feature.profile.R;

/**
 * The theme colour attributes the profile screen's header reads.
 */
public final class ProfileColorIds {
    public static final int colorPrimary = R.attr.colorPrimary;

    private ProfileColorIds() {
    }
}
