/*
 * Builds the geofencing debug view model for Dagger. get draws a ScreenRouter and an
 * ObserveGeofencingDebugUseCase from their providers and hands them to proxy. proxy constructs
 * GeofencingDebugViewModel directly rather than through a module method.
 */
package com.dradario.familytracker.di.viewmodel;

import androidx.lifecycle.ViewModel;
import com.dradario.familytracker.business.map.domain.usecase.ObserveGeofencingDebugUseCase;
import com.dradario.familytracker.feature.map.vm.GeofencingDebugViewModel;
import com.dradario.familytracker.navigation.ScreenRouter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory: the debug view model of geofence events.
 */
public final class GeofencingDebugViewModelFactory implements Factory<ViewModel> {
  /**
   * Both providers are held unresolved; nothing is fetched until get runs.
   */
  private final Provider<ScreenRouter> routerProvider;
  private final Provider<ObserveGeofencingDebugUseCase> observeGeofencingDebugUseCaseProvider;

  public GeofencingDebugViewModelFactory(Provider<ScreenRouter> routerProvider, Provider<ObserveGeofencingDebugUseCase> observeGeofencingDebugUseCaseProvider) {
    this.routerProvider = routerProvider;
    this.observeGeofencingDebugUseCaseProvider = observeGeofencingDebugUseCaseProvider;
  }

  @Override
  public ViewModel get() {
    // The router is fetched before the use case, since Java evaluates arguments left to right.
    // Each call yields a newly constructed view model.
    return proxy(routerProvider.get(), observeGeofencingDebugUseCaseProvider.get());
  }

  public static GeofencingDebugViewModelFactory create(Provider<ScreenRouter> routerProvider, Provider<ObserveGeofencingDebugUseCase> observeGeofencingDebugUseCaseProvider) {
    return new GeofencingDebugViewModelFactory(routerProvider, observeGeofencingDebugUseCaseProvider);
  }

  public static ViewModel proxy(ScreenRouter router, ObserveGeofencingDebugUseCase observeGeofencingDebugUseCase) {
    // Returned as plain ViewModel to match Factory<ViewModel>, so a caller needing
    // GeofencingDebugViewModel members must cast.
    return Preconditions.checkNotNull(new GeofencingDebugViewModel(router, observeGeofencingDebugUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
