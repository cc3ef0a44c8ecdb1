package com.dradario.familytracker.feature.places.navigation;

import com.dradario.familytracker.navigation.Screen;

/**
 * Where the places flow leaves for: the premium offer shown when a free user has used up the
 * places the feature config allows. Also the role named places.navigation.NavigationProvider and
 * module.places.navigation.NavigationProvider.
 */
public interface NavigationProvider {

    Screen getFragmentProvider();
}
