package com.dradario.familytracker.feature.onboarding.navigation;

import com.dradario.familytracker.navigation.Screen;

/**
 * Where onboarding goes when it is done: the create-profile screen.
 */
public interface OnboardingNavigationProvider {
    Screen createProfile();
}
