/*
 * Backs the place list screen. createPlacesState combines the group's places with the device's
 * location into list items. The click, swipe and back handlers route, delete or report errors.
 * setNavigationArgument sets placement, which every later analytics call and details argument
 * carries; before that it is the main menu placement. One-shot work such as the creation check and
 * the delete is added to the disposables. Their errors go through onError, which logs them and
 * publishes them as TrackerError events.
 */
package com.dradario.familytracker.feature.places.placelist.viewmodel;

import com.dradario.familytracker.analytics2.Placement;
import com.dradario.familytracker.business.groups.domain.model.Place;
import com.dradario.familytracker.business.groups.domain.model.PlaceType;
import com.dradario.familytracker.business.map.domain.usecase.ObserveCurrentLocationUseCase;
import com.dradario.familytracker.common.business.usecase.EnsureNetworkConnectionUseCase;
import com.dradario.familytracker.common.ui.ext.DistanceKt;
import com.dradario.familytracker.error.TrackerError;
import com.dradario.familytracker.feature.places.navigation.NavigationProvider;
import com.dradario.familytracker.feature.places.placelist.resources.ContextResourceProvider;
import com.dradario.familytracker.groups.usecase.DeletePlaceUseCase;
import com.dradario.familytracker.groups.usecase.ObservePlacesUseCase;
import com.dradario.familytracker.map.model.ProfileLocation;
import com.dradario.familytracker.map.util.MapMarkers;
import com.dradario.familytracker.navigation.PlacementResult;
import com.dradario.familytracker.navigation.ScreenNavigation;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.places.analytics.PlaceEventLogger;
import com.dradario.familytracker.places.navigation.DetailsFragmentProvider;
import com.dradario.familytracker.places.navigation.DetailsNavigationArgument;
import com.dradario.familytracker.places.placelist.error.PlaceErrorHandler;
import com.dradario.familytracker.places.placelist.model.PlaceListItem;
import com.dradario.familytracker.purchases.usecase.PlaceCreationAllowed;
import com.dradario.familytracker.ui.viewmodel.LoadingViewModel;
import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Optional;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

/**
 * The group's places and the kinds of place still to add. Tapping a place opens it for editing;
 * tapping a kind opens a new place of that kind, unless the user has as many places as the feature
 * config allows: a free user then goes to the premium offer. A swiped place is deleted on the
 * server.
 */
public final class PlacesViewModel extends LoadingViewModel {
    /**
     * Used for leaving the flow: back and the premium offer.
     */
    private final ScreenRouter appRouter;
    /**
     * Used for screens inside the places flow: a place's details, existing or new.
     */
    private final ScreenNavigation flowRouter;
    private final ObservePlacesUseCase observePlaces;
    private final ObserveCurrentLocationUseCase observeCurrentLocation;
    private final EnsureNetworkConnectionUseCase ensureNetworkConnection;
    private final DeletePlaceUseCase deletePlace;
    private final ContextResourceProvider resources;
    private final PlaceErrorHandler errorHandler;
    private final PlaceCreationAllowed isAllowedToCreatePlace;
    private final NavigationProvider navigationProvider;
    private final PlaceEventLogger placesAnalytics;
    /**
     * A PublishRelay, so an error pushed while nobody listens is lost rather than replayed.
     */
    private final Relay<TrackerError> errorRelay;
    private final Observable<List<PlaceListItem>> placesState;
    /**
     * Stays the main menu placement until setNavigationArgument replaces it.
     */
    private Placement placement = Placement.MainMenu.instance;
    private boolean shown;

    public PlacesViewModel(ScreenRouter appRouter, ScreenNavigation flowRouter, ObservePlacesUseCase observePlaces,
                           ObserveCurrentLocationUseCase observeCurrentLocation,
                           EnsureNetworkConnectionUseCase ensureNetworkConnection, DeletePlaceUseCase deletePlace,
                           ContextResourceProvider resources, PlaceErrorHandler errorHandler,
                           PlaceCreationAllowed isAllowedToCreatePlace, NavigationProvider navigationProvider,
                           PlaceEventLogger placesAnalytics) {
        Intrinsics.checkParameterIsNotNull(appRouter, "appRouter");
        Intrinsics.checkParameterIsNotNull(flowRouter, "flowRouter");
        Intrinsics.checkParameterIsNotNull(observePlaces, "observePlaces");
        Intrinsics.checkParameterIsNotNull(observeCurrentLocation, "observeCurrentLocation");
        Intrinsics.checkParameterIsNotNull(ensureNetworkConnection, "ensureNetworkConnection");
        Intrinsics.checkParameterIsNotNull(deletePlace, "deletePlace");
        Intrinsics.checkParameterIsNotNull(resources, "resources");
        Intrinsics.checkParameterIsNotNull(errorHandler, "errorHandler");
        Intrinsics.checkParameterIsNotNull(isAllowedToCreatePlace, "isAllowedToCreatePlace");
        Intrinsics.checkParameterIsNotNull(navigationProvider, "navigationProvider");
        Intrinsics.checkParameterIsNotNull(placesAnalytics, "placesAnalytics");
        this.appRouter = appRouter;
        this.flowRouter = flowRouter;
        this.observePlaces = observePlaces;
        this.observeCurrentLocation = observeCurrentLocation;
        this.ensureNetworkConnection = ensureNetworkConnection;
        this.deletePlace = deletePlace;
        this.resources = resources;
        this.errorHandler = errorHandler;
        this.isAllowedToCreatePlace = isAllowedToCreatePlace;
        this.navigationProvider = navigationProvider;
        this.placesAnalytics = placesAnalytics;
        this.errorRelay = PublishRelay.create();
        // Built once here; replay(1).refCount() lets several subscribers share it and gives a late
        // one the last list.
        this.placesState = createPlacesState();
    }

    /** The placement the flow was opened from; the screen is shown from then on. */
    public final void setNavigationArgument(PlacementResult argument) {
        Intrinsics.checkParameterIsNotNull(argument, "argument");
        // Updated before the analytics call so that call and every later one use the new
        // placement.
        this.placement = argument.getPlacement();
        this.shown = true;
        this.placesAnalytics.onShowAddPlace(this.placement);
    }

    /** Whether the screen has been shown: a screen coming back keeps its view model. */
    public final boolean isShown() {
        return this.shown;
    }

    public final Observable<List<PlaceListItem>> getPlacesState() {
        return this.placesState;
    }

    public final Observable<TrackerError> getErrorEvent() {
        return this.errorRelay;
    }

    public final void onPlaceClicked(Place place) {
        Intrinsics.checkParameterIsNotNull(place, "place");
        this.flowRouter.navigateTo(new DetailsFragmentProvider(
                new DetailsNavigationArgument(place.getId(), place.getName(), place.getType(), this.placement)));
    }

    /**
     * A new place of the template's kind, named after the kind ("Other" leaves the name to the
     * user), if the feature config allows one more; otherwise the premium offer.
     */
    public final void onTemplateClicked(final PlaceListItem.Template template) {
        Intrinsics.checkParameterIsNotNull(template, "template");
        this.placesAnalytics.onTapAddPlace(this.placement);
        // The check result is observed on the main thread because it leads to navigation; a failed
        // check goes to onError and navigates nowhere.
        getDisposables().add(this.isAllowedToCreatePlace.invoke()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(allowed -> {
                    if (allowed) {
                        // For any kind other than OTHER, the name is the text of the template's
                        // type-name resource; OTHER gets null.
                        String name = template.getType() == PlaceType.OTHER ? null : this.resources.getString(template.getTypeNameRes());
                        this.flowRouter.navigateTo(new DetailsFragmentProvider(
                                new DetailsNavigationArgument(null, name, template.getType(), this.placement)));
                    } else {
                        this.appRouter.navigateTo(this.navigationProvider.getFragmentProvider());
                    }
                }, this::onError));
    }

    /** Deletes the place on the server; the list follows the group's places as the server has them. */
    public final void onPlaceSwiped(Place place) {
        Intrinsics.checkParameterIsNotNull(place, "place");
        // The network check runs first; if it fails, the delete is never started. Loading is set
        // on subscribe and cleared on success, error or disposal alike.
        getDisposables().add(this.ensureNetworkConnection.invoke()
                .andThen(this.deletePlace.invoke(place.getId()))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> setLoading(true))
                .doFinally(() -> setLoading(false))
                .subscribe(() -> { }, this::onError));
    }

    public final void onBackPressed() {
        // Tracked before leaving, while placement still describes this screen.
        this.placesAnalytics.onTapBack(this.placement);
        this.appRouter.goBack();
    }

    private void onError(Throwable error) {
        this.placesAnalytics.onError(error);
        // The raw error goes to analytics; screens receive only the handler's TrackerError
        // mapping.
        this.errorRelay.accept(this.errorHandler.handle(error));
    }

    private Observable<List<PlaceListItem>> createPlacesState() {
        // Starts with an empty Optional so combineLatest can emit the list before the first
        // location fix; items then show no distance.
        Observable<Optional<ProfileLocation>> location = this.observeCurrentLocation.invoke()
                .map(Optional::of)
                .startWith(Optional.empty());
        // Rebuilds the whole list whenever either the places or the location changes, and delivers
        // it on the main thread.
        return Observable.combineLatest(this.observePlaces.invoke().toObservable(), location, this::toItems)
                .observeOn(AndroidSchedulers.mainThread())
                .replay(1)
                .refCount();
    }

    /** The saved places in the order the group has them, then one template per kind not yet saved ("Other" always). */
    private List<PlaceListItem> toItems(List<Place> places, Optional<ProfileLocation> location) {
        List<PlaceListItem> items = new ArrayList<>();
        // Starts from every kind; each saved place removes its own kind, so templates are offered
        // only for kinds not yet used.
        EnumSet<PlaceType> unused = EnumSet.allOf(PlaceType.class);
        for (Place place : places) {
            unused.remove(place.getType());
            // Null while no location is known; otherwise it is the formatted distance from the
            // device to the place.
            String distance = location.map(here -> this.resources.formatDistance(DistanceKt.distanceBetween(
                    here.getLatitude(), here.getLongitude(), place.getLat(), place.getLng()))).orElse(null);
            items.add(new PlaceListItem.Saved(place, MapMarkers.placeIconFor(place.getType()), distance));
        }
        // OTHER is re-added even when an OTHER place exists, so it is always offered. Example:
        // with places of two other kinds saved, the templates are every remaining kind plus OTHER.
        unused.add(PlaceType.OTHER);
        // EnumSet iterates in declaration order, so templates follow the enum's order and not the
        // order the places were saved.
        for (PlaceType type : unused) {
            items.add(new PlaceListItem.Template(type, MapMarkers.placeIconFor(type), MapMarkers.placeNameResFor(type)));
        }
        return items;
    }
}
