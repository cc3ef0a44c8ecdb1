/*
 * Exposes the ViewModelProvider.Factory that DaggerAcceptInviteComponent builds.
 */
package com.dradario.familytracker.invite.accept.di;

import androidx.lifecycle.ViewModelProvider;

public interface ViewModelFactoryProvider {

    ViewModelProvider.Factory viewModelFactory();
}
