/*
 * Exposes the factory through which the profile view model is obtained.
 */
package com.dradario.familytracker.profile.di3;

import androidx.lifecycle.ViewModelProvider;

public interface ProfileComponent {
    ViewModelProvider.Factory getViewModelFactory();
}
