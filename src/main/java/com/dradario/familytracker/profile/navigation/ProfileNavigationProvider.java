/*
 * Declares two Screen routes that an implementation supplies for navigation.
 */
package com.dradario.familytracker.profile.navigation;

import com.dradario.familytracker.navigation.Screen;

public interface ProfileNavigationProvider {

   Screen getFirstRoute();

   Screen getSecondRoute();
}
