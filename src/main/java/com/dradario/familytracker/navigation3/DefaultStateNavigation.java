/*
 * Stateless Screen whose getFragment returns a fresh AllowAccessLocationFragment on each call,
 * typed as that fragment rather than plain Fragment.
 */
package com.dradario.familytracker.navigation3;

import com.dradario.familytracker.feature.map.ui.AllowAccessLocationFragment;
import com.dradario.familytracker.navigation.Screen;

public final class DefaultStateNavigation implements Screen {

    @Override
    public AllowAccessLocationFragment getFragment() {
        return AllowAccessLocationFragment.Companion.newInstance();
    }
}
