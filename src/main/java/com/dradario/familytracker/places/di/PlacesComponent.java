/*
 * Declares what the places component exposes to callers: a flow router, a navigator remover and a
 * view model factory, each annotated non-null.
 */
package com.dradario.familytracker.places.di;

import androidx.lifecycle.ViewModelProvider;

import com.dradario.familytracker.navigation.NavigatorRemover;
import com.dradario.familytracker.navigation.ScreenNavigation;

import org.jetbrains.annotations.NotNull;

public interface PlacesComponent {
    @NotNull
    ScreenNavigation flowRouter();

    @NotNull
    NavigatorRemover navigator();

    @NotNull
    ViewModelProvider.Factory viewModelFactory();
}
