/*
 * Builds ObserveLocationsViewModel from a ScreenRouter and an ObserveLocationsUseCase and returns
 * it typed as the base ViewModel. Unlike the map factories, its proxy calls the view model
 * constructor directly rather than going through a module method.
 */
package com.dradario.familytracker.di.viewmodel;

import androidx.lifecycle.ViewModel;
import com.dradario.familytracker.business.map.domain.usecase.ObserveLocationsUseCase;
import com.dradario.familytracker.feature.map.vm.ObserveLocationsViewModel;
import com.dradario.familytracker.navigation.ScreenRouter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory: the debug view model of uploaded locations.
 */
public final class ObserveLocationsViewModelFactory implements Factory<ViewModel> {
  private final Provider<ScreenRouter> routerProvider;
  private final Provider<ObserveLocationsUseCase> observeLocationsProvider;

  public ObserveLocationsViewModelFactory(Provider<ScreenRouter> routerProvider, Provider<ObserveLocationsUseCase> observeLocationsProvider) {
    this.routerProvider = routerProvider;
    this.observeLocationsProvider = observeLocationsProvider;
  }

  @Override
  public ViewModel get() {
    // Resolves the router first and then the use case, and proxy uses new, so each get() yields a
    // distinct view model instance.
    return proxy(routerProvider.get(), observeLocationsProvider.get());
  }

  public static ObserveLocationsViewModelFactory create(Provider<ScreenRouter> routerProvider, Provider<ObserveLocationsUseCase> observeLocationsProvider) {
    return new ObserveLocationsViewModelFactory(routerProvider, observeLocationsProvider);
  }

  public static ViewModel proxy(ScreenRouter router, ObserveLocationsUseCase observeLocations) {
    // The operand is a new expression, which in Java never yields null, so this check cannot fail
    // here. It only keeps the same shape as the module-backed factories.
    return Preconditions.checkNotNull(new ObserveLocationsViewModel(router, observeLocations), "Cannot return null from a non-@Nullable @Provides method");
  }
}
