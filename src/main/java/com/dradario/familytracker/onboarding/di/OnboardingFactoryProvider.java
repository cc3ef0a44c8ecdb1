/*
 * Exposes only a view-model factory, which the onboarding component implements.
 */
package com.dradario.familytracker.onboarding.di;

import androidx.lifecycle.ViewModelProvider;

public interface OnboardingFactoryProvider {
    ViewModelProvider.Factory getViewModelFactory();
}
