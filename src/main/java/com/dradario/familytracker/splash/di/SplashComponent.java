/*
 * Exposes the ViewModelProvider.Factory that creates the splash view model.
 */
package com.dradario.familytracker.splash.di;

import androidx.lifecycle.ViewModelProvider;

public interface SplashComponent {

   ViewModelProvider.Factory getViewModelFactory();
}
