/*
 * Holds the construction code for places objects that need more than pass-through wiring: the two
 * screen view models, the places repository, the map type data source and repository, the event
 * logger and the geocoding and autocomplete repositories. It is a stateless singleton reached
 * through INSTANCE, and every method builds a new object on each call, so any sharing depends on
 * whoever caches the result. The two view model methods also create their own error handlers, and
 * the list one its resource provider, so these never come from the dependency graph.
 */
package com.dradario.familytracker.places.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import analytics.core.Analyst;

import com.dradario.familytracker.business.groups.data.local.datasource.PlacesLocalDataSource;
import com.dradario.familytracker.data.repository.PlaceRepository;
import com.dradario.familytracker.business.groups.data.repository.PlacesRepository;
import com.dradario.familytracker.groups.usecase.CreatePlaceUseCase;
import com.dradario.familytracker.groups.usecase.DeletePlaceUseCase;
import com.dradario.familytracker.groups.usecase.GetPlaceUseCase;
import com.dradario.familytracker.groups.usecase.ObservePlacesUseCase;
import com.dradario.familytracker.groups.usecase.UpdatePlaceUseCase;
import com.dradario.familytracker.location.datasource.MapTypeLocalDataSource;
import com.dradario.familytracker.location.datasource.PrefMapTypeLocalDataSource;
import com.dradario.familytracker.business.map.data.remote.datasource.GoogleApiRemoteDataSource;
import com.dradario.familytracker.business.map.data.repository.GeocodingRepository;
import com.dradario.familytracker.business.map.data.repository.MapTypeRepository;
import com.dradario.familytracker.business.map.data.repository.PlaceAutoCompleteRepository;
import com.dradario.familytracker.business.map.domain.usecase.GeocodeAddressUseCase;
import com.dradario.familytracker.business.map.domain.usecase.GeocodeLocationUseCase;
import com.dradario.familytracker.business.map.domain.usecase.ObserveProfileLocationUseCase;
import com.dradario.familytracker.business.map.domain.usecase.GetMapInfoCountUseCase;
import com.dradario.familytracker.business.map.domain.usecase.GetPlacePredictionsUseCase;
import com.dradario.familytracker.business.map.domain.usecase.ObserveCurrentLocationUseCase;
import com.dradario.familytracker.purchases.usecase.PlaceCreationAllowed;
import com.dradario.familytracker.common.business.usecase.EnsureNetworkConnectionUseCase;
import com.dradario.familytracker.navigation.ScreenNavigation;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.error.DefaultErrorHandler;
import com.dradario.familytracker.places.analytics.PlaceEventLogger;
import com.dradario.familytracker.places.details.viewmodel.PlaceDetailsViewModel;
import com.dradario.familytracker.featrue.places.flow.PlaceFlowDefaultFragment;
import com.dradario.familytracker.feature.places.navigation.NavigationProvider;
import com.dradario.familytracker.places.placelist.error.PlaceErrorHandler;
import com.dradario.familytracker.feature.places.placelist.resources.ContextResourceProvider;
import com.dradario.familytracker.feature.places.placelist.viewmodel.PlacesViewModel;

import org.jetbrains.annotations.NotNull;

/**
 * Module for provide dependencies for PlacesComponent
 */
public final class PlacesModule {

    /**
     * The only instance, since the constructor is private; the class has no fields, so sharing it
     * carries no state.
     */
    public static final PlacesModule INSTANCE = new PlacesModule();

    private PlacesModule() {
    }

    /**
     * The declared return type is ViewModel, so this fits a Provider<ViewModel>. The concrete
     * PlaceFlowDefaultFragment must stay paired with the PlaceFlowDefaultFragment.class key.
     */
    @NotNull
    public final ViewModel stubViewModel() {
        return new PlaceFlowDefaultFragment();
    }

    /**
     * Takes a Context but passes it on only inside a new ContextResourceProvider. The other inputs
     * are reordered for the constructor (flow router second, network check before delete), so a
     * new parameter must be placed by constructor position, not by this signature's order.
     */
    @NotNull
    public final ViewModel placesViewModel(
            @NotNull Context context,
            @NotNull ScreenRouter appRouter,
            @NotNull ObservePlacesUseCase observePlacesUseCase,
            @NotNull ScreenNavigation flowRouter,
            @NotNull ObserveCurrentLocationUseCase observeCurrentLocationUseCase,
            @NotNull DeletePlaceUseCase deletePlaceUseCase,
            @NotNull EnsureNetworkConnectionUseCase ensureNetworkConnectionUseCase,
            @NotNull PlaceCreationAllowed isAllowedToCreatePlaceUseCase,
            @NotNull NavigationProvider placesNavigationProvider,
            @NotNull PlaceEventLogger placesAnalytics) {
        // Each call creates a fresh PlaceErrorHandler around a fresh DefaultErrorHandler, so the
        // list screen never shares an error handler with the details screen.
        return new PlacesViewModel(
                appRouter,
                flowRouter,
                observePlacesUseCase,
                observeCurrentLocationUseCase,
                ensureNetworkConnectionUseCase,
                deletePlaceUseCase,
                new ContextResourceProvider(context),
                new PlaceErrorHandler(new DefaultErrorHandler()),
                isAllowedToCreatePlaceUseCase,
                placesNavigationProvider,
                placesAnalytics);
    }

    /**
     * Parameters pass straight through in declared order, with a new PlaceErrorHandler inserted
     * between flowRouter and placesAnalytics. The two geocoding parameter names do not follow
     * their types (the address-name one takes GeocodeLocationUseCase, the location one takes
     * GeocodeAddressUseCase), so match by type when editing.
     */
    @NotNull
    public final ViewModel placeDetailsViewModel(
          @NotNull  ObserveProfileLocationUseCase getCurrentLocationUseCase,
          @NotNull  GetPlaceUseCase getPlaceByIdUseCase,
          @NotNull  CreatePlaceUseCase createPlaceUseCase,
          @NotNull  UpdatePlaceUseCase updatePlaceUseCase,
          @NotNull  GeocodeLocationUseCase getGeocodedAddressNameUseCase,
          @NotNull  GetPlacePredictionsUseCase getPlacePredictionsUseCase,
          @NotNull  GeocodeAddressUseCase getGeocodedLocationUseCase,
          @NotNull  GetMapInfoCountUseCase getMapTypeUseCase,
          @NotNull  ScreenNavigation flowRouter,
           @NotNull PlaceEventLogger placesAnalytics
    ) {
        return new PlaceDetailsViewModel(
                getCurrentLocationUseCase,
                getPlaceByIdUseCase,
                createPlaceUseCase,
                updatePlaceUseCase,
                getGeocodedAddressNameUseCase,
                getPlacePredictionsUseCase,
                getGeocodedLocationUseCase,
                getMapTypeUseCase,
                flowRouter,
                new PlaceErrorHandler(new DefaultErrorHandler()),
                placesAnalytics
        );
    }

    /**
     * The constructor takes the local store first and the PlaceRepository-typed remote source
     * second.
     */
    @NotNull
    public final PlacesRepository providePlacesRepository(@NotNull PlacesLocalDataSource localDataSource,
                                             @NotNull PlaceRepository remoteDataSource) {
        return new PlacesRepository(localDataSource, remoteDataSource);
    }

    /**
     * Returns the PrefMapTypeLocalDataSource implementation behind the MapTypeLocalDataSource
     * interface, built from the given context.
     */
    @NotNull
    public final MapTypeLocalDataSource provideMapTypeLocalDataSource(@NotNull Context context) {
        return new PrefMapTypeLocalDataSource(context);
    }

    /**
     * Takes the same GoogleApiRemoteDataSource type as providePlaceAutoCompleteRepository.
     */
    @NotNull
    public final GeocodingRepository provideGeocodingRepository(@NotNull GoogleApiRemoteDataSource remoteDataSource) {
        return new GeocodingRepository(remoteDataSource);
    }

    /**
     * The data source passed in comes from provideMapTypeLocalDataSource.
     */
    @NotNull
    public final MapTypeRepository provideMapTypeRepository(
            @NotNull MapTypeLocalDataSource mapTypeLocalDataSource) {
        return new MapTypeRepository(mapTypeLocalDataSource);
    }

    /**
     * The only input is the Analyst; the logger is what both view models receive for analytics.
     */
    @NotNull
    public final PlaceEventLogger providePlaceEventLogger(@NotNull Analyst analyst) {
        return new PlaceEventLogger(analyst);
    }

    /**
     * Built from the same GoogleApiRemoteDataSource type as the geocoding repository.
     */
    @NotNull
    public final PlaceAutoCompleteRepository providePlaceAutoCompleteRepository(
            @NotNull GoogleApiRemoteDataSource remoteDataSource
    ) {
        return new PlaceAutoCompleteRepository(remoteDataSource);
    }
}
