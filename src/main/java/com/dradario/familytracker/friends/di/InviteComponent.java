/*
 * Offers a ViewModelProvider.Factory for the invite and friends view models.
 */
package com.dradario.familytracker.friends.di;

import androidx.lifecycle.ViewModelProvider;

public interface InviteComponent {

    ViewModelProvider.Factory viewModelFactory();
}
