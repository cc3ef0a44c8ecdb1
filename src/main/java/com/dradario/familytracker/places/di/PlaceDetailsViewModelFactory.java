/*
 * Supplies the ViewModel for the place details screen from ten dependencies. The constructor and
 * create only store ten providers; get() fetches one value from each, in field order, and passes
 * them to the static provide, which calls PlacesModule.placeDetailsViewModel and rejects a null
 * result. The constructor, create, provide and the module method share one argument order, and
 * because the ten parameter types all differ, a mismatch stops compilation instead of handing a
 * use case to the wrong slot.
 */
package com.dradario.familytracker.places.di;

import androidx.lifecycle.ViewModel;
import com.dradario.familytracker.business.map.domain.usecase.GeocodeAddressUseCase;
import com.dradario.familytracker.business.map.domain.usecase.GeocodeLocationUseCase;
import com.dradario.familytracker.business.map.domain.usecase.GetMapInfoCountUseCase;
import com.dradario.familytracker.business.map.domain.usecase.GetPlacePredictionsUseCase;
import com.dradario.familytracker.business.map.domain.usecase.ObserveProfileLocationUseCase;
import com.dradario.familytracker.groups.usecase.CreatePlaceUseCase;
import com.dradario.familytracker.groups.usecase.GetPlaceUseCase;
import com.dradario.familytracker.groups.usecase.UpdatePlaceUseCase;
import com.dradario.familytracker.navigation.ScreenNavigation;
import com.dradario.familytracker.places.analytics.PlaceEventLogger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for PlacesModule.placeDetailsViewModel.
 */
public final class PlaceDetailsViewModelFactory implements Factory<ViewModel> {
  /**
   * Supplies the ObserveProfileLocationUseCase, the first argument; here and below, the field's
   * type, not its name, decides which parameter it fills.
   */
  private final Provider<ObserveProfileLocationUseCase> getCurrentLocationUseCaseProvider;
  private final Provider<GetPlaceUseCase> getPlaceByIdUseCaseProvider;
  private final Provider<CreatePlaceUseCase> createPlaceUseCaseProvider;
  private final Provider<UpdatePlaceUseCase> updatePlaceUseCaseProvider;
  /**
   * Supplies the GeocodeLocationUseCase, the fifth argument, while
   * getGeocodedLocationUseCaseProvider supplies the GeocodeAddressUseCase, the seventh.
   */
  private final Provider<GeocodeLocationUseCase> getGeocodedAddressNameUseCaseProvider;
  private final Provider<GetPlacePredictionsUseCase> getPlacePredictionsUseCaseProvider;
  private final Provider<GeocodeAddressUseCase> getGeocodedLocationUseCaseProvider;
  /**
   * Supplies the GetMapInfoCountUseCase, the eighth argument.
   */
  private final Provider<GetMapInfoCountUseCase> getMapTypeUseCaseProvider;
  private final Provider<ScreenNavigation> flowRouterProvider;
  /**
   * Supplies the PlaceEventLogger, the last of the ten arguments.
   */
  private final Provider<PlaceEventLogger> placesAnalyticsProvider;

  /**
   * Only stores the providers; no get() runs here, so a dependency that fails to build fails only
   * when get() is called.
   */
  public PlaceDetailsViewModelFactory(Provider<ObserveProfileLocationUseCase> getCurrentLocationUseCaseProvider, Provider<GetPlaceUseCase> getPlaceByIdUseCaseProvider, Provider<CreatePlaceUseCase> createPlaceUseCaseProvider, Provider<UpdatePlaceUseCase> updatePlaceUseCaseProvider, Provider<GeocodeLocationUseCase> getGeocodedAddressNameUseCaseProvider, Provider<GetPlacePredictionsUseCase> getPlacePredictionsUseCaseProvider, Provider<GeocodeAddressUseCase> getGeocodedLocationUseCaseProvider, Provider<GetMapInfoCountUseCase> getMapTypeUseCaseProvider, Provider<ScreenNavigation> flowRouterProvider, Provider<PlaceEventLogger> placesAnalyticsProvider) {
    this.getCurrentLocationUseCaseProvider = getCurrentLocationUseCaseProvider;
    this.getPlaceByIdUseCaseProvider = getPlaceByIdUseCaseProvider;
    this.createPlaceUseCaseProvider = createPlaceUseCaseProvider;
    this.updatePlaceUseCaseProvider = updatePlaceUseCaseProvider;
    this.getGeocodedAddressNameUseCaseProvider = getGeocodedAddressNameUseCaseProvider;
    this.getPlacePredictionsUseCaseProvider = getPlacePredictionsUseCaseProvider;
    this.getGeocodedLocationUseCaseProvider = getGeocodedLocationUseCaseProvider;
    this.getMapTypeUseCaseProvider = getMapTypeUseCaseProvider;
    this.flowRouterProvider = flowRouterProvider;
    this.placesAnalyticsProvider = placesAnalyticsProvider;
  }

  @Override
  public ViewModel get() {
    // Providers are called left to right, so if the fourth one throws, the first three have
    // already been fetched and the rest are never asked.
    return provide(getCurrentLocationUseCaseProvider.get(), getPlaceByIdUseCaseProvider.get(), createPlaceUseCaseProvider.get(), updatePlaceUseCaseProvider.get(), getGeocodedAddressNameUseCaseProvider.get(), getPlacePredictionsUseCaseProvider.get(), getGeocodedLocationUseCaseProvider.get(), getMapTypeUseCaseProvider.get(), flowRouterProvider.get(), placesAnalyticsProvider.get());
  }

  /**
   * Returns a new factory on every call; unlike StubViewModelFactory it cannot share one instance,
   * because it holds providers.
   */
  public static PlaceDetailsViewModelFactory create(Provider<ObserveProfileLocationUseCase> getCurrentLocationUseCaseProvider, Provider<GetPlaceUseCase> getPlaceByIdUseCaseProvider, Provider<CreatePlaceUseCase> createPlaceUseCaseProvider, Provider<UpdatePlaceUseCase> updatePlaceUseCaseProvider, Provider<GeocodeLocationUseCase> getGeocodedAddressNameUseCaseProvider, Provider<GetPlacePredictionsUseCase> getPlacePredictionsUseCaseProvider, Provider<GeocodeAddressUseCase> getGeocodedLocationUseCaseProvider, Provider<GetMapInfoCountUseCase> getMapTypeUseCaseProvider, Provider<ScreenNavigation> flowRouterProvider, Provider<PlaceEventLogger> placesAnalyticsProvider) {
    return new PlaceDetailsViewModelFactory(getCurrentLocationUseCaseProvider, getPlaceByIdUseCaseProvider, createPlaceUseCaseProvider, updatePlaceUseCaseProvider, getGeocodedAddressNameUseCaseProvider, getPlacePredictionsUseCaseProvider, getGeocodedLocationUseCaseProvider, getMapTypeUseCaseProvider, flowRouterProvider, placesAnalyticsProvider);
  }

  /**
   * The return type is the base ViewModel, so callers of this method see only that type; passing
   * the ten values directly bypasses the providers.
   */
  public static ViewModel provide(ObserveProfileLocationUseCase getCurrentLocationUseCase, GetPlaceUseCase getPlaceByIdUseCase, CreatePlaceUseCase createPlaceUseCase, UpdatePlaceUseCase updatePlaceUseCase, GeocodeLocationUseCase getGeocodedAddressNameUseCase, GetPlacePredictionsUseCase getPlacePredictionsUseCase, GeocodeAddressUseCase getGeocodedLocationUseCase, GetMapInfoCountUseCase getMapTypeUseCase, ScreenNavigation flowRouter, PlaceEventLogger placesAnalytics) {
    // A null from the module throws a NullPointerException with this message rather than being
    // returned.
    return Preconditions.checkNotNull(PlacesModule.INSTANCE.placeDetailsViewModel(getCurrentLocationUseCase, getPlaceByIdUseCase, createPlaceUseCase, updatePlaceUseCase, getGeocodedAddressNameUseCase, getPlacePredictionsUseCase, getGeocodedLocationUseCase, getMapTypeUseCase, flowRouter, placesAnalytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
