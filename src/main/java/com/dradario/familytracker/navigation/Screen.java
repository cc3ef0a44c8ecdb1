package com.dradario.familytracker.navigation;

import androidx.fragment.app.Fragment;

/**
 * A place the routers can open: it builds the fragment shown for it, a new one on each call.
 */
public interface Screen {
    Fragment getFragment();
}
