/*
 * Builds ViewModels by looking up an injected Provider keyed by the requested class.
 */
package com.dradario.familytracker.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards javax.inject.Provider<ViewModel>>) : ViewModelProvider.Factory {

    private val viewModelProviders = viewModels

    /**
     * Matching is by exact class key, so an unmapped subclass throws IllegalArgumentException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = (viewModelProviders[modelClass]
            ?: throw IllegalArgumentException("model class $modelClass not found")).get() as T

}
