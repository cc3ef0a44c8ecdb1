/*
 * Supplies the ViewModel for the places list from ten dependencies, among them a Context, a
 * ScreenRouter and a ScreenNavigation, ObservePlacesUseCase, DeletePlaceUseCase and
 * PlaceCreationAllowed. The constructor and create only keep providers; get() fetches one value
 * per provider in field order and passes them to the static provide, which calls
 * PlacesModule.placesViewModel and throws if it returns null. The ten parameter types are
 * distinct, so the compiler enforces the order shared by the constructor, create, provide and the
 * module method.
 */
package com.dradario.familytracker.places.di;

import android.content.Context;
import androidx.lifecycle.ViewModel;
import com.dradario.familytracker.business.map.domain.usecase.ObserveCurrentLocationUseCase;
import com.dradario.familytracker.common.business.usecase.EnsureNetworkConnectionUseCase;
import com.dradario.familytracker.feature.places.navigation.NavigationProvider;
import com.dradario.familytracker.groups.usecase.DeletePlaceUseCase;
import com.dradario.familytracker.groups.usecase.ObservePlacesUseCase;
import com.dradario.familytracker.navigation.ScreenNavigation;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.places.analytics.PlaceEventLogger;
import com.dradario.familytracker.purchases.usecase.PlaceCreationAllowed;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for PlacesModule.placesViewModel.
 */
public final class PlacesViewModelFactory implements Factory<ViewModel> {
  /**
   * Supplies the Context, the first argument; its value is read only when get() runs.
   */
  private final Provider<Context> contextProvider;
  /**
   * Supplies the ScreenRouter, the second argument, while flowRouterProvider supplies the
   * ScreenNavigation, the fourth; because they are different types, they cannot be swapped.
   */
  private final Provider<ScreenRouter> appRouterProvider;
  private final Provider<ObservePlacesUseCase> observePlacesUseCaseProvider;
  private final Provider<ScreenNavigation> flowRouterProvider;
  private final Provider<ObserveCurrentLocationUseCase> observeCurrentLocationUseCaseProvider;
  private final Provider<DeletePlaceUseCase> deletePlaceUseCaseProvider;
  private final Provider<EnsureNetworkConnectionUseCase> ensureNetworkConnectionUseCaseProvider;
  /**
   * Supplies the PlaceCreationAllowed value, the eighth argument.
   */
  private final Provider<PlaceCreationAllowed> isAllowedToCreatePlaceUseCaseProvider;
  /**
   * Supplies the NavigationProvider, the ninth argument.
   */
  private final Provider<NavigationProvider> placesNavigationProviderProvider;
  private final Provider<PlaceEventLogger> placesAnalyticsProvider;

  /**
   * Stores the ten providers without calling any of them.
   */
  public PlacesViewModelFactory(Provider<Context> contextProvider, Provider<ScreenRouter> appRouterProvider, Provider<ObservePlacesUseCase> observePlacesUseCaseProvider, Provider<ScreenNavigation> flowRouterProvider, Provider<ObserveCurrentLocationUseCase> observeCurrentLocationUseCaseProvider, Provider<DeletePlaceUseCase> deletePlaceUseCaseProvider, Provider<EnsureNetworkConnectionUseCase> ensureNetworkConnectionUseCaseProvider, Provider<PlaceCreationAllowed> isAllowedToCreatePlaceUseCaseProvider, Provider<NavigationProvider> placesNavigationProviderProvider, Provider<PlaceEventLogger> placesAnalyticsProvider) {
    this.contextProvider = contextProvider;
    this.appRouterProvider = appRouterProvider;
    this.observePlacesUseCaseProvider = observePlacesUseCaseProvider;
    this.flowRouterProvider = flowRouterProvider;
    this.observeCurrentLocationUseCaseProvider = observeCurrentLocationUseCaseProvider;
    this.deletePlaceUseCaseProvider = deletePlaceUseCaseProvider;
    this.ensureNetworkConnectionUseCaseProvider = ensureNetworkConnectionUseCaseProvider;
    this.isAllowedToCreatePlaceUseCaseProvider = isAllowedToCreatePlaceUseCaseProvider;
    this.placesNavigationProviderProvider = placesNavigationProviderProvider;
    this.placesAnalyticsProvider = placesAnalyticsProvider;
  }

  @Override
  public ViewModel get() {
    // Called on each request, with no caching; providers are asked left to right, so an exception
    // in one leaves the ones after it uncalled.
    return provide(contextProvider.get(), appRouterProvider.get(), observePlacesUseCaseProvider.get(), flowRouterProvider.get(), observeCurrentLocationUseCaseProvider.get(), deletePlaceUseCaseProvider.get(), ensureNetworkConnectionUseCaseProvider.get(), isAllowedToCreatePlaceUseCaseProvider.get(), placesNavigationProviderProvider.get(), placesAnalyticsProvider.get());
  }

  /**
   * Returns a new factory on each call, wrapping the providers it is given.
   */
  public static PlacesViewModelFactory create(Provider<Context> contextProvider, Provider<ScreenRouter> appRouterProvider, Provider<ObservePlacesUseCase> observePlacesUseCaseProvider, Provider<ScreenNavigation> flowRouterProvider, Provider<ObserveCurrentLocationUseCase> observeCurrentLocationUseCaseProvider, Provider<DeletePlaceUseCase> deletePlaceUseCaseProvider, Provider<EnsureNetworkConnectionUseCase> ensureNetworkConnectionUseCaseProvider, Provider<PlaceCreationAllowed> isAllowedToCreatePlaceUseCaseProvider, Provider<NavigationProvider> placesNavigationProviderProvider, Provider<PlaceEventLogger> placesAnalyticsProvider) {
    return new PlacesViewModelFactory(contextProvider, appRouterProvider, observePlacesUseCaseProvider, flowRouterProvider, observeCurrentLocationUseCaseProvider, deletePlaceUseCaseProvider, ensureNetworkConnectionUseCaseProvider, isAllowedToCreatePlaceUseCaseProvider, placesNavigationProviderProvider, placesAnalyticsProvider);
  }

  /**
   * Lets a caller that has the ten values build the ViewModel without providers; the declared
   * result is the base ViewModel type.
   */
  public static ViewModel provide(Context context, ScreenRouter appRouter, ObservePlacesUseCase observePlacesUseCase, ScreenNavigation flowRouter, ObserveCurrentLocationUseCase observeCurrentLocationUseCase, DeletePlaceUseCase deletePlaceUseCase, EnsureNetworkConnectionUseCase ensureNetworkConnectionUseCase, PlaceCreationAllowed isAllowedToCreatePlaceUseCase, NavigationProvider placesNavigationProvider, PlaceEventLogger placesAnalytics) {
    // checkNotNull returns the module's value as is, or throws a NullPointerException with this
    // message on null.
    return Preconditions.checkNotNull(PlacesModule.INSTANCE.placesViewModel(context, appRouter, observePlacesUseCase, flowRouter, observeCurrentLocationUseCase, deletePlaceUseCase, ensureNetworkConnectionUseCase, isAllowedToCreatePlaceUseCase, placesNavigationProvider, placesAnalytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
