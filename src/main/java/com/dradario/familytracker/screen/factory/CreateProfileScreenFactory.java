/*
 * Supplies the onboarding flow's create-profile screen from a stateless singleton. createProfile
 * builds a ScreenTransition through the private helper, from fixed drawable, string and
 * navigation-type values, then wraps it in a NavigationArgumentFragment, so each call returns a
 * fresh screen.
 */
package com.dradario.familytracker.screen.factory;

import com.dradario.familytracker.navigation.NavigationType;
import com.dradario.familytracker.navigation.Screen;
import com.dradario.familytracker.navigation.ScreenTransition;
import com.dradario.familytracker.navigation3.NavigationArgumentFragment;
import com.dradario.familytracker.feature.onboarding.navigation.OnboardingNavigationProvider;
import com.harmonybit.family.gps.tracker.locator.R;

public final class CreateProfileScreenFactory implements OnboardingNavigationProvider {
    public static final CreateProfileScreenFactory INSTANCE = new CreateProfileScreenFactory();

    private CreateProfileScreenFactory() {
    }

    /**
     * Only the back-stack flag comes from the caller and every other argument is fixed.
     * createProfile always passes false, so every screen it builds gets the same transition.
     */
    private final ScreenTransition createProfileConfig(boolean addToBackStack) {
        return new ScreenTransition(R.drawable.ic_plus_with_background, R.drawable.ic_arrow_forward, R.string.create_profile_title_create_your_profile, NavigationType.FORWARD, false, addToBackStack, false, true);
    }

    @Override
    public Screen createProfile() {
        ScreenTransition config = this.createProfileConfig(false);
        return new NavigationArgumentFragment(config);
    }
}
