/*
 * Declares a component whose only operation hands out a ViewModelProvider.Factory.
 */
package com.dradario.familytracker.di.viewmodel;

import androidx.lifecycle.ViewModelProvider;

public interface ViewModelComponent {
	ViewModelProvider.Factory getViewModelFactory();
}
