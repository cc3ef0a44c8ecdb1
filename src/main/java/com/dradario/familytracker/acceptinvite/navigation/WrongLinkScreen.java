/*
 * Singleton navigation target. Its constructor is private, so instance is the only object, and
 * each getFragment call builds a new WrongLinkFragment.
 */
package com.dradario.familytracker.acceptinvite.navigation;

import androidx.fragment.app.Fragment;

import com.dradario.familytracker.navigation.Screen;
import com.dradario.familytracker.acceptinvite.ui.WrongLinkFragment;

public final class WrongLinkScreen implements Screen {
    public static final WrongLinkScreen instance = new WrongLinkScreen();

    private WrongLinkScreen() {
    }

    @Override
    public Fragment getFragment() {
        return WrongLinkFragment.Companion.newInstance();
    }
}
