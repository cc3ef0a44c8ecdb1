/*
 * Exposes a ViewModelProvider.Factory to whatever component implements it.
 */
package com.dradario.familytracker.profile.di2;

import androidx.lifecycle.ViewModelProvider;

public interface ViewModelFactoryProvider
{
    ViewModelProvider.Factory getViewModelFactory();
}
