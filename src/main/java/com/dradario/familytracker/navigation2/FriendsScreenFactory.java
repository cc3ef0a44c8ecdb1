/*
 * Singleton navigation Screen that hands out the friends-list fragment.
 */
package com.dradario.familytracker.navigation2;

import androidx.fragment.app.Fragment;

import com.dradario.familytracker.navigation.Screen;

public final class FriendsScreenFactory implements Screen {
    public static final FriendsScreenFactory INSTANCE = new FriendsScreenFactory();

    private FriendsScreenFactory() {
    }

    /**
     * Asks the fragment's companion newInstance factory on each call; this object holds no
     * fragment itself.
     */
    public Fragment getFragment() {
        return com.dradario.familytracker.feature.friends.list.FriendsFragment.Companion.newInstance();
    }
}
