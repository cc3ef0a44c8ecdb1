/*
 * Shows a Google map of group members and places, and relays user actions to MapViewModel.
 * onAttach gets both view models, and onViewCreated builds the renderers, the popup and the place
 * info window. onActivityCreated starts the MapView, asks for the map asynchronously, then sets up
 * views, subscribes to the view-model streams, wires clicks and forwards the launch arguments.
 * googleMap is null until onMapReady and again after clearMap, and every camera or map-type change
 * is skipped while it is null. Renders report back through view-model relays, and all
 * subscriptions share one CompositeDisposable tied to the view lifecycle.
 */
package com.dradario.familytracker.feature.map.ui;

import android.content.Context;
import android.content.IntentSender;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dradario.familytracker.navigation.TutorialStep;
import com.dradario.familytracker.map.model.ProfileLocation;
import com.dradario.familytracker.analytics2.Placement;
import com.dradario.familytracker.component.ComponentInjector;
import com.dradario.familytracker.system.DisposableUtils;
import com.dradario.familytracker.common.ui.ext.DisposeOnLifecycleKt;
import com.dradario.familytracker.common.ui.ext.GoogleMapKt;
import com.dradario.familytracker.common.ui.ext.UiExtKt;
import com.dradario.familytracker.common.ui.ext.ViewAnimationsKt;
import com.dradario.familytracker.common.ui.ext.WindowInsetsExtKt;
import com.dradario.familytracker.fragment.BaseFragment;
import com.dradario.familytracker.avatar.Avatar;
import com.dradario.familytracker.ui.viewmodel.LoadingViewModel;
import com.dradario.familytracker.feature.map.R;
import com.dradario.familytracker.di.viewmodel.ViewModelComponent;
import com.dradario.familytracker.map.mapper.MapperKt;
import com.dradario.familytracker.map.model2.MarkerImage;
import com.dradario.familytracker.map.model2.MarkerWrapper;
import com.dradario.familytracker.map.model2.MarkerTag;
import com.dradario.familytracker.feature.map.ui.dialog.EnableGpsDialog;
import com.dradario.familytracker.feature.map.ui.renderer.HistoryRenderer;
import com.dradario.familytracker.feature.map.ui.renderer.TutorialRenderer;
import com.dradario.familytracker.feature.map.ui.widget.AnimatedFloatingActionButton;
import com.dradario.familytracker.feature.map.ui.widget.GroupMembersView;
import com.dradario.familytracker.feature.map.ui.widget.MapTypePopup;
import com.dradario.familytracker.feature.map.ui.widget.PlaceInfoWindowAdapter;
import com.dradario.familytracker.feature.map.vm.HistoryViewModel;
import com.dradario.familytracker.feature.map.vm.MapViewModel;
import com.dradario.familytracker.feature.map.MarkerManager;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.rxkotlin.SubscribersKt;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MapFragment extends BaseFragment implements OnMapReadyCallback {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final Fragment newInstance(@NotNull TutorialStep mapTutorialState, @Nullable String userId) {
            Intrinsics.checkParameterIsNotNull(mapTutorialState, "mapTutorialState");
            Fragment mapFragment = new MapFragment();
            mapFragment.setArguments(BundleKt.bundleOf(
                    TuplesKt.to("extra_map_tutorial_state", mapTutorialState),
                    TuplesKt.to("extra_user_id", userId)));
            return mapFragment;
        }
    }

    /**
     * Static entry point used by the two GPS dialog actions, which hold only the fragment
     * reference.
     */
    public static final void enableGps(@NotNull MapFragment mapFragment, @NotNull ResolvableApiException exception) {
        mapFragment.enableGps(exception);
    }

    private void enableGps(@NotNull ResolvableApiException exception) {
        try {
            // The resolution is started on the hosting activity with request code 0, so its result
            // goes to the activity rather than to this fragment. A SendIntentException is rethrown
            // unchecked and crashes instead of being ignored.
            exception.startResolutionForResult(requireActivity(), 0);
        } catch (IntentSender.SendIntentException e) {
            throw new RuntimeException(e);
        }
    }

    public static final void animateToPosition(@NotNull MapFragment mapFragment, @NotNull LatLng position) {
        mapFragment.animateToPosition(position);
    }

    /**
     * Animates to zoom 16 centered on the position. This does nothing while the map is not ready
     * or has been cleared.
     */
    private void animateToPosition(@NotNull LatLng position) {
        GoogleMap map = this.googleMap;
        if (map != null) {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(position, 16.0f));
        }
    }

    public static final void moveToPosition(@NotNull MapFragment mapFragment, @NotNull LatLng position) {
        mapFragment.moveToPosition(position);
    }

    public static final void updateMapType(@NotNull MapFragment mapFragment, @NotNull GoogleMap map) {
        mapFragment.updateMapType(map);
    }

    // Switches the map type depending on the current zoom level
    private void updateMapType(@NotNull GoogleMap map) {
        // The test is strict: zoom 18.5 gives type 4, while exactly 17.0 gives type 1.
        GoogleMapKt.updateMapType(map, map.getCameraPosition().zoom > 17.0f ? 4 : 1);
    }

    /**
     * Same target and zoom 16 as animateToPosition, but the camera jumps without animation.
     */
    private void moveToPosition(@NotNull LatLng position) {
        GoogleMap map = this.googleMap;
        if (map != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 16.0f));
        }
    }

    public static final void renderNoGpsDialog(@NotNull MapFragment mapFragment) {
        mapFragment.renderNoGpsDialog();
    }

    public static final void renderGroupMarkers(@NotNull MapFragment mapFragment, @NotNull List markerWrappers) {
        mapFragment.renderGroupMarkers(markerWrappers);
    }

    private void renderGroupMarkers(@NotNull List<MarkerWrapper> markerWrappers) {
        // The marker manager is updated first, then the view model is told the group markers are
        // drawn. A viewModel read before onAttach throws UninitializedPropertyAccessException, as
        // at every other access.
        getMarkerManager().updateMarkers(markerWrappers);
        MapViewModel mapViewModel = this.viewModel;
        if (mapViewModel != null) {
            mapViewModel.getGroupMarkersRendered().accept(Unit.INSTANCE);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    public static final void renderProfileMarker(@NotNull MapFragment mapFragment, @NotNull MarkerWrapper markerWrapper) {
        mapFragment.renderProfileMarker(markerWrapper);
    }

    private void renderProfileMarker(@NotNull MarkerWrapper markerWrapper) {
        // Replaces the focused marker, then acknowledges it through profileMarkerRendered in the
        // same way the group markers are acknowledged.
        getMarkerManager().updateFocusedMarker(markerWrapper);
        MapViewModel mapViewModel = this.viewModel;
        if (mapViewModel != null) {
            mapViewModel.getProfileMarkerRendered().accept(Unit.INSTANCE);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    public static final void renderUserZoom(@NotNull MapFragment mapFragment, @NotNull ProfileLocation location) {
        mapFragment.renderUserZoom(location);
    }

    private void renderUserZoom(@NotNull ProfileLocation location) {
        GoogleMap map = this.googleMap;
        if (map != null) {
            // Converts the profile location with toLatLng and jumps there at zoom 16 without
            // animation.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(MapperKt.toLatLng(location), 16.0f));
        }
    }

    public static final void renderMapTutorialState(@NotNull MapFragment mapFragment, @NotNull TutorialStep mapTutorialState) {
        mapFragment.renderMapTutorialState(mapTutorialState);
    }

    /**
     * Map gestures are on only in NO_TUTORIAL and off during every tutorial step. After that,
     * exactly one renderer method runs for the step.
     */
    private void renderMapTutorialState(@NotNull TutorialStep mapTutorialState) {
        GoogleMap map = this.googleMap;
        if (map != null) {
            UiSettings uiSettings = map.getUiSettings();
            if (uiSettings != null) {
                uiSettings.setAllGesturesEnabled(mapTutorialState == TutorialStep.NO_TUTORIAL);
            }
        }
        switch (mapTutorialState) {
            case TUTORIAL_START:
                TutorialRenderer tutorialRenderer = this.tutorialRenderer;
                if (tutorialRenderer != null) {
                    tutorialRenderer.renderTutorialStart();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tutorialRenderer");
                    throw null;
                }
            case TUTORIAL_FRIENDS:
                TutorialRenderer tutorialRenderer2 = this.tutorialRenderer;
                if (tutorialRenderer2 != null) {
                    tutorialRenderer2.renderTutorialFriends();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tutorialRenderer");
                    throw null;
                }
            case TUTORIAL_PLACES:
                TutorialRenderer tutorialRenderer3 = this.tutorialRenderer;
                if (tutorialRenderer3 != null) {
                    tutorialRenderer3.renderTutorialPlaces();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tutorialRenderer");
                    throw null;
                }
            case NO_TUTORIAL:
                TutorialRenderer tutorialRenderer4 = this.tutorialRenderer;
                if (tutorialRenderer4 != null) {
                    tutorialRenderer4.renderNoTutorial();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tutorialRenderer");
                    throw null;
                }
            // Any step outside the four handled cases throws here.
            default:
                throw new IllegalArgumentException("Unknown mapTutorialState: " + mapTutorialState);
        }
    }

    public static final void renderMapType(@NotNull MapFragment mapFragment, int mapType) {
        mapFragment.renderMapType(mapType);
    }

    private void renderMapType(int mapType) {
        // The type is stored even when the map is not ready yet, so the popup and the camera
        // listener still see it.
        this.currentMapType = mapType;
        GoogleMap googleMap = this.googleMap;
        if (googleMap != null) {
            // Type 5 is never passed to the map. It selects the zoom-driven choice in
            // updateMapType, and because currentMapType keeps 5, the camera listener re-evaluates
            // that choice on every move.
            if (mapType == 5) {
                updateMapType(googleMap);
            } else {
                GoogleMapKt.updateMapType(googleMap, mapType);
            }
        }
    }

    private void applyOnCameraMoveStartedListener(@NotNull GoogleMap map) {
        map.setOnCameraMoveStartedListener(new GoogleMap.OnCameraMoveStartedListener() {
            @Override
            public final void onCameraMoveStarted(int reason) {
                // The zoom is read when the move starts, so in auto mode the type reflects the
                // zoom before this move, not after it.
                if (getCurrentMapType(MapFragment.this) == 5) {
                    updateMapType(MapFragment.this, map);
                }
                // Only user gestures reveal a faded center button. Programmatic moves, such as
                // animateToPosition, leave it hidden.
                if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE
                        && isCenterButtonHidden(MapFragment.this)) {
                    MaterialButton btnCenter = (MaterialButton) findCachedViewById(R.id.btn_center);
                    Intrinsics.checkExpressionValueIsNotNull(btnCenter, "btn_center");
                    ViewAnimationsKt.fadeIn(btnCenter);
                }
            }
        });
    }

    private void applyOnMarkerClickListener(@NotNull GoogleMap map) {
        map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public final boolean onMarkerClick(Marker marker) {
                // Each click first animates the camera to the marker, whatever its tag.
                Intrinsics.checkExpressionValueIsNotNull(marker, "it");
                LatLng position = marker.getPosition();
                Intrinsics.checkExpressionValueIsNotNull(position, "it.position");
                animateToPosition(MapFragment.this, position);
                Object tag = marker.getTag();
                // A marker without a tag gets only the camera move.
                if (tag != null) {
                    Intrinsics.checkExpressionValueIsNotNull(tag, "it.tag ?: return@setOnMarkerClickListener true");
                    if (tag instanceof MarkerTag.User) {
                        // For a member, the history sheet opens collapsed (STATE_COLLAPSED) with
                        // automatic peek height. The renderer is reset before the new member's
                        // history is requested.
                        getHistoryBottomSheetBehavior(MapFragment.this).setPeekHeight(-1);
                        getHistoryBottomSheetBehavior(MapFragment.this).setState(4);
                        getHistoryRenderer(MapFragment.this).reset();
                        getHistoryRenderer(MapFragment.this)
                                .showHistory(((MarkerTag.User) tag).getId(), Placement.Map.instance);
                    } else if (tag instanceof MarkerTag.Place) {
                        // The info window is shown explicitly because returning true below
                        // consumes the click, which stops the default behavior of the map.
                        marker.showInfoWindow();
                    }
                }
                return true;
            }
        });
    }

    private void configureMapUi(@NotNull GoogleMap map) {
        MapView viewMap = (MapView) findCachedViewById(R.id.view_map);
        Intrinsics.checkExpressionValueIsNotNull(viewMap, "view_map");
        // Keeps the map's bottom padding equal to the bottom system inset whenever insets are
        // applied to the map view.
        WindowInsetsExtKt.doOnApplyWindowInsets(viewMap, new WindowInsetsListener(map));

        // The built-in my-location button, compass, indoor level picker and map toolbar are all
        // turned off.
        UiSettings ui2 = map.getUiSettings();
        Intrinsics.checkExpressionValueIsNotNull(ui2, "map.uiSettings");
        ui2.setMyLocationButtonEnabled(false);
        UiSettings ui3 = map.getUiSettings();
        Intrinsics.checkExpressionValueIsNotNull(ui3, "map.uiSettings");
        ui3.setCompassEnabled(false);
        UiSettings ui4 = map.getUiSettings();
        Intrinsics.checkExpressionValueIsNotNull(ui4, "map.uiSettings");
        ui4.setIndoorLevelPickerEnabled(false);
        UiSettings ui5 = map.getUiSettings();
        Intrinsics.checkExpressionValueIsNotNull(ui5, "map.uiSettings");
        ui5.setMapToolbarEnabled(false);
        // placeInfoWindow is built in onViewCreated, which runs before getMapAsync is called, so
        // it is set by the time the map is ready.
        PlaceInfoWindowAdapter placeInfoWindow = this.placeInfoWindow;
        if (placeInfoWindow != null) {
            map.setInfoWindowAdapter(placeInfoWindow);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("placeInfoWindow");
            throw null;
        }
    }

    /**
     * Subscribes to every view-model stream and adds each subscription to disposables, so all of
     * them end together when the view is destroyed. Streams that touch views or the map are
     * observed on the main thread. Streams subscribed with no consumer exist only for their side
     * effects in the view model. extractArguments runs after this, so the argument values are
     * pushed once these streams are subscribed.
     */
    private void bindData() {
        MapViewModel mapViewModel = this.viewModel;
        if (mapViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        DisposableUtils.disposeWith(mapViewModel.getTrackGroupState().observeOn(AndroidSchedulers.mainThread()).subscribe(
                markerWrappers -> {
                    Intrinsics.checkParameterIsNotNull(markerWrappers, "p1");
                    renderGroupMarkers(this, (List) markerWrappers);
                }), this.disposables);
        MapViewModel mapViewModel2 = this.viewModel;
        if (mapViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // This subscription has no observeOn. The selected user id is forwarded on whatever thread
        // the stream emits on.
        DisposableUtils.disposeWith(mapViewModel2.getUserIdState().subscribe(
                userId -> {
                    Intrinsics.checkParameterIsNotNull(userId, "it");
                    getViewModelOf(this).getUserIdSelected().accept((String) userId);
                }), this.disposables);
        MapViewModel mapViewModel3 = this.viewModel;
        if (mapViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        DisposableUtils.disposeWith(mapViewModel3.getGroupSyncState().subscribe(), this.disposables);
        MapViewModel mapViewModel4 = this.viewModel;
        if (mapViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        DisposableUtils.disposeWith(mapViewModel4.getTutorialState().observeOn(AndroidSchedulers.mainThread()).subscribe(
                state -> {
                    Intrinsics.checkParameterIsNotNull(state, "p1");
                    renderMapTutorialState(this, (TutorialStep) state);
                }), this.disposables);
        MapViewModel mapViewModel5 = this.viewModel;
        if (mapViewModel5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Place markers go through updateImageMarkers, which also needs a Context, unlike group
        // markers, which go through renderGroupMarkers.
        DisposableUtils.disposeWith(mapViewModel5.getPlaceMarkersState().observeOn(AndroidSchedulers.mainThread()).subscribe(
                markerWrappers -> {
                    MarkerManager markerManager = getMarkerManagerOf(this);
                    Intrinsics.checkExpressionValueIsNotNull(markerWrappers, "it");
                    Context context = requireContext();
                    Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
                    markerManager.updateImageMarkers((List<MarkerWrapper>) markerWrappers, context);
                }), this.disposables);
        MapViewModel mapViewModel6 = this.viewModel;
        if (mapViewModel6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        DisposableUtils.disposeWith(mapViewModel6.getProfileMarkerState().observeOn(AndroidSchedulers.mainThread()).subscribe(
                markerWrapper -> {
                    Intrinsics.checkParameterIsNotNull(markerWrapper, "p1");
                    renderProfileMarker(this, (MarkerWrapper) markerWrapper);
                }), this.disposables);
        MapViewModel mapViewModel7 = this.viewModel;
        if (mapViewModel7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Avatar updates for the focused profile marker and for group markers are applied by
        // separate MarkerManager methods.
        DisposableUtils.disposeWith(mapViewModel7.getUpdateProfileAvatarState().observeOn(AndroidSchedulers.mainThread()).subscribe(
                avatarUpdate -> {
                    MarkerManager markerManager = getMarkerManagerOf(this);
                    Intrinsics.checkExpressionValueIsNotNull(avatarUpdate, "it");
                    markerManager.applyFocusedImageIcon((MarkerImage) avatarUpdate);
                }), this.disposables);
        MapViewModel mapViewModel8 = this.viewModel;
        if (mapViewModel8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        DisposableUtils.disposeWith(mapViewModel8.getUpdateGroupAvatarsState().observeOn(AndroidSchedulers.mainThread()).subscribe(
                avatarUpdate -> {
                    MarkerManager markerManager = getMarkerManagerOf(this);
                    Intrinsics.checkExpressionValueIsNotNull(avatarUpdate, "it");
                    markerManager.applyImageIcon((MarkerImage) avatarUpdate);
                }), this.disposables);
        MapViewModel mapViewModel9 = this.viewModel;
        if (mapViewModel9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        DisposableUtils.disposeWith(mapViewModel9.getZoomState().observeOn(AndroidSchedulers.mainThread()).subscribe(
                location -> {
                    Intrinsics.checkParameterIsNotNull(location, "p1");
                    renderUserZoom(this, (ProfileLocation) location);
                }), this.disposables);
        MapViewModel mapViewModel10 = this.viewModel;
        if (mapViewModel10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Both the initial map-type stream and the update stream end in renderMapType, so either
        // one can switch to auto mode (5).
        DisposableUtils.disposeWith(mapViewModel10.getMapTypeState().observeOn(AndroidSchedulers.mainThread()).subscribe(
                mapType -> {
                    renderMapType(this, ((Number) mapType).intValue());
                }), this.disposables);
        MapViewModel mapViewModel11 = this.viewModel;
        if (mapViewModel11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        DisposableUtils.disposeWith(mapViewModel11.getMapTypeUpdateState().observeOn(AndroidSchedulers.mainThread()).subscribe(
                mapType -> {
                    renderMapType(this, ((Number) mapType).intValue());
                }), this.disposables);
        MapViewModel mapViewModel12 = this.viewModel;
        if (mapViewModel12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        DisposableUtils.disposeWith(mapViewModel12.getGroupMemberAvatarsState().observeOn(AndroidSchedulers.mainThread()).subscribe(
                avatars -> {
                    GroupMembersView groupMembersView = (GroupMembersView) findCachedViewById(R.id.group_members_view);
                    Intrinsics.checkExpressionValueIsNotNull(avatars, "it");
                    groupMembersView.setAvatars((List<Avatar>) avatars);
                }), this.disposables);
        MapViewModel mapViewModel13 = this.viewModel;
        if (mapViewModel13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        DisposableUtils.disposeWith(mapViewModel13.getCenterClickedState().observeOn(AndroidSchedulers.mainThread()).subscribe(
                coordinates -> {
                    // The pair holds latitude first and longitude second. For example, Pair(52.5,
                    // 13.4) animates to LatLng(52.5, 13.4) at zoom 16.
                    Pair pair = (Pair) coordinates;
                    animateToPosition(this, new LatLng(((Number) pair.getFirst()).doubleValue(),
                            ((Number) pair.getSecond()).doubleValue()));
                }), this.disposables);
        MapViewModel mapViewModel14 = this.viewModel;
        if (mapViewModel14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        DisposableUtils.disposeWith(mapViewModel14.getCenterToMemberState().observeOn(AndroidSchedulers.mainThread()).subscribe(
                markerWrapper -> {
                    // Centering on a member jumps to that marker's current position without
                    // animation. Centering by coordinates, above, animates.
                    LatLng position = ((MarkerWrapper) markerWrapper).getMarker().getPosition();
                    Intrinsics.checkExpressionValueIsNotNull(position, "it.marker.position");
                    moveToPosition(this, position);
                }), this.disposables);
        LoadingViewModel loadingViewModel = this.viewModel;
        if (loadingViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        DisposableUtils.disposeWith(loadingViewModel.observeLoading().observeOn(AndroidSchedulers.mainThread()).subscribe(
                isLoading -> {
                    Intrinsics.checkExpressionValueIsNotNull(isLoading, "it");
                    UiExtKt.showLoading(this, ((Boolean) isLoading).booleanValue());
                }), this.disposables);
        MapViewModel mapViewModel15 = this.viewModel;
        if (mapViewModel15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        DisposableUtils.disposeWith(mapViewModel15.getPlacesSyncState().subscribe(), this.disposables);
        MapViewModel mapViewModel16 = this.viewModel;
        if (mapViewModel16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        DisposableUtils.disposeWith(mapViewModel16.getProfileSyncState().subscribe(), this.disposables);
        MapViewModel mapViewModel17 = this.viewModel;
        if (mapViewModel17 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        DisposableUtils.disposeWith(mapViewModel17.getLocationSyncState().subscribe(), this.disposables);
        MapViewModel mapViewModel18 = this.viewModel;
        if (mapViewModel18 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The error value is ignored, and each emission shows a new EnableGpsDialog.
        DisposableUtils.disposeWith(mapViewModel18.getNoGpsError().observeOn(AndroidSchedulers.mainThread()).subscribe(
                error -> {
                    renderNoGpsDialog(this);
                }), this.disposables);
        MapViewModel mapViewModel19 = this.viewModel;
        if (mapViewModel19 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        DisposableUtils.disposeWith(mapViewModel19.getAvatarsSyncState().subscribe(), this.disposables);
    }

    /**
     * Moves the two top buttons and the FAB clear of the system bars through the insets helpers.
     * It then prepares the history sheet and rebinds listeners on dialogs that the fragment
     * manager restored, because those listeners are not kept across recreation.
     */
    private void initUi() {
        MaterialButton btnMapType = (MaterialButton) findCachedViewById(R.id.btn_map_type);
        Intrinsics.checkExpressionValueIsNotNull(btnMapType, "btn_map_type");
        WindowInsetsExtKt.addSystemTopMargins(btnMapType, btnMapType, false);
        MaterialButton btnProfile = (MaterialButton) findCachedViewById(R.id.btn_profile);
        Intrinsics.checkExpressionValueIsNotNull(btnProfile, "btn_profile");
        WindowInsetsExtKt.addSystemTopMargins(btnProfile, btnProfile, false);
        AnimatedFloatingActionButton fab = (AnimatedFloatingActionButton) findCachedViewById(R.id.fab);
        Intrinsics.checkExpressionValueIsNotNull(fab, "fab");
        WindowInsetsExtKt.addSystemBottomMargins(fab, fab, false);
        initHistoryUi();
        restoreFriendsDialog();
        restoreEnableGpsDialog();
    }

    private void bindViewActions() {
        ((MaterialButton) findCachedViewById(R.id.btn_add_friends)).setOnClickListener(
                view -> getViewModelOf(this).getAddFriendsClicked().accept(Unit.INSTANCE));

        ((MaterialButton) findCachedViewById(R.id.btn_add_places)).setOnClickListener(
                view -> getViewModelOf(this).getAddPlacesClicked().accept(Unit.INSTANCE));

        ((MaterialButton) findCachedViewById(R.id.btn_profile)).setOnClickListener(
                view -> getViewModelOf(this).onProfileClicked());

        ((MaterialButton) findCachedViewById(R.id.btn_map_type)).setOnClickListener(
                view -> getMapTypePopup(this).show(getCurrentMapType(this)));

        ((MaterialButton) findCachedViewById(R.id.btn_center)).setOnClickListener(view -> {
            // The view model is told first, then the button fades out. The camera listener fades
            // it back in after a user gesture.
            getViewModelOf(this).getCenterClicked().accept(Unit.INSTANCE);
            MaterialButton btnCenter = (MaterialButton) findCachedViewById(R.id.btn_center);
            Intrinsics.checkExpressionValueIsNotNull(btnCenter, "btn_center");
            ViewAnimationsKt.fadeOut(btnCenter);
        });

        ((GroupMembersView) findCachedViewById(R.id.group_members_view)).setOnClickListener(view -> {
            // The tag matches the lookup in restoreFriendsDialog, so a recreated fragment can find
            // this dialog again and reattach the listener.
            FriendsBottomSheetDialog dialog = new FriendsBottomSheetDialog();
            dialog.setDialogFriendClickListener(getOnDialogFriendClickListener(this));
            dialog.show(getChildFragmentManager(), "FriendsBottomSheetDialog");
        });
    }

    /**
     * These static accessors let the listener lambdas reach private state. Each one reads the
     * field at call time, so it sees the current map, view model and renderers.
     */
    public static final Function1 getOnDialogFriendClickListener(@NotNull MapFragment mapFragment) {
        return mapFragment.onDialogFriendClickListener;
    }

    public static final int getCurrentMapType(@NotNull MapFragment mapFragment) {
        return mapFragment.currentMapType;
    }

    /**
     * Returns null while the map is not ready or after clearMap.
     */
    public static final GoogleMap getGoogleMap(@NotNull MapFragment mapFragment) {
        return mapFragment.googleMap;
    }

    public static final MapViewModel getViewModelOf(@NotNull MapFragment mapFragment) {
        MapViewModel mapViewModel = mapFragment.viewModel;
        if (mapViewModel != null) {
            return mapViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    public static final HistoryRenderer getHistoryRenderer(@NotNull MapFragment mapFragment) {
        HistoryRenderer historyRenderer = mapFragment.historyRenderer;
        if (historyRenderer != null) {
            return historyRenderer;
        }
        Intrinsics.throwUninitializedPropertyAccessException("historyRenderer");
        throw null;
    }

    /**
     * The map is marked cleared and not ready before the markers are removed and googleMap is set
     * to null, so later map-dependent calls become no-ops. The MapView lookup returns null once
     * the fragment has no view, and then onDestroy is skipped.
     */
    private void clearMap() {
        MapViewModel mapViewModel = this.viewModel;
        if (mapViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        mapViewModel.setMapCleared(true);
        MapViewModel mapViewModel2 = this.viewModel;
        if (mapViewModel2 != null) {
            mapViewModel2.getMapReady().accept(false);
            getMarkerManager().clear();
            this.googleMap = null;
            HistoryRenderer historyRenderer = this.historyRenderer;
            if (historyRenderer != null) {
                historyRenderer.dispose();
                MapView mapView = (MapView) findCachedViewById(R.id.view_map);
                if (mapView != null) {
                    mapView.onDestroy();
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("historyRenderer");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    public static final MapTypePopup getMapTypePopup(@NotNull MapFragment mapFragment) {
        MapTypePopup mapTypePopup = mapFragment.mapTypePopup;
        if (mapTypePopup != null) {
            return mapTypePopup;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mapTypePopup");
        throw null;
    }

    public static final BottomSheetBehavior getHistoryBottomSheetBehavior(@NotNull MapFragment mapFragment) {
        BottomSheetBehavior<View> behavior = mapFragment.historyBottomSheetBehavior;
        if (behavior != null) {
            return behavior;
        }
        Intrinsics.throwUninitializedPropertyAccessException("historyBottomSheetBehavior");
        throw null;
    }

    @NotNull
    public static final MarkerManager getMarkerManagerOf(@NotNull MapFragment mapFragment) {
        return mapFragment.getMarkerManager();
    }

    /**
     * The marker manager is created on the first read. Because the delegate uses
     * LazyThreadSafetyMode.NONE, concurrent first reads from several threads are not guarded.
     */
    private MarkerManager getMarkerManager() {
        Lazy delegate = this.markerManagerDelegate;
        KProperty property = markerManagerProperties[0];
        return (MarkerManager) delegate.getValue();
    }

    public static final boolean isCenterButtonHidden(@NotNull MapFragment mapFragment) {
        return mapFragment.isCenterButtonHidden();
    }

    private boolean isCenterButtonHidden() {
        Button btnCenter = (MaterialButton) findCachedViewById(R.id.btn_center);
        Intrinsics.checkExpressionValueIsNotNull(btnCenter, "btn_center");
        // Any alpha below 1 counts as hidden, including a button partway through a fade. For
        // example, alpha 0.4 returns true and triggers another fadeIn.
        return btnCenter.getAlpha() < 1;
    }

    /**
     * Each argument is forwarded only when present. The bundle is then cleared, so a later call,
     * or one after recreation from saved state, finds nothing to replay.
     */
    private void extractArguments() {
        Bundle bundle = requireArguments();
        TutorialStep mapTutorialState = (TutorialStep) bundle.getSerializable("extra_map_tutorial_state");
        if (mapTutorialState != null) {
            MapViewModel mapViewModel = this.viewModel;
            if (mapViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            mapViewModel.getTutorialStateArgument().accept(mapTutorialState);
        }
        String string = bundle.getString("extra_user_id");
        if (string != null) {
            MapViewModel mapViewModel2 = this.viewModel;
            if (mapViewModel2 != null) {
                mapViewModel2.getUserIdArgument().accept(string);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
        bundle.clear();
    }

    /**
     * The accept listener is attached only when the view model holds a resolvable exception.
     * Otherwise the dialog is shown with no accept action.
     */
    private void renderNoGpsDialog() {
        EnableGpsDialog dialog = new EnableGpsDialog();
        MapViewModel mapViewModel = this.viewModel;
        if (mapViewModel != null) {
            ResolvableApiException exception = mapViewModel.getResolvableApiException();
            if (exception != null) {
                dialog.setOnAcceptListener(new GpsDialogAcceptAction(exception, dialog, this));
            }
            // Shown in the child fragment manager so restoreEnableGpsDialog can find it again
            dialog.show(getChildFragmentManager(), "EnableGpsDialog");
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    private void initHistoryUi() {
        // The sheet starts hidden (STATE_HIDDEN). It is opened only by a marker click or a friend
        // pick.
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(findCachedViewById(R.id.bottom_sheet));
        Intrinsics.checkExpressionValueIsNotNull(behavior, "BottomSheetBehavior.from(bottom_sheet)");
        this.historyBottomSheetBehavior = behavior;
        BottomSheetBehavior<View> behavior1 = this.historyBottomSheetBehavior;
        if (behavior1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("historyBottomSheetBehavior");
            throw null;
        }
        behavior1.setState(5);
        BottomSheetBehavior.BottomSheetCallback callback = new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(@NotNull View bottomSheet, int newState) {
                Intrinsics.checkParameterIsNotNull(bottomSheet, "bottomSheet");
                // Expanding resets the peek height to automatic. Hiding clears and disposes the
                // history renderer. All other states are ignored.
                if (newState != 3) {
                    if (newState == 5) {
                        getHistoryRenderer(MapFragment.this).clear();
                        getHistoryRenderer(MapFragment.this).dispose();
                    }
                } else {
                    getHistoryBottomSheetBehavior(MapFragment.this).setPeekHeight(-1);
                }
            }

            @Override
            public void onSlide(@NotNull View bottomSheet, float slideOffset) {
                Intrinsics.checkParameterIsNotNull(bottomSheet, "bottomSheet");
            }
        };
        BottomSheetBehavior<View> behavior2 = this.historyBottomSheetBehavior;
        if (behavior2 != null) {
            behavior2.addBottomSheetCallback(callback);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("historyBottomSheetBehavior");
        throw null;
    }

    /**
     * Reattaches the friend-click listener to a friends sheet that survived recreation. Nothing
     * happens when none is open.
     */
    private void restoreFriendsDialog() {
        FriendsBottomSheetDialog dialog = (FriendsBottomSheetDialog) getChildFragmentManager().findFragmentByTag("FriendsBottomSheetDialog");
        if (dialog != null) {
            dialog.setDialogFriendClickListener(this.onDialogFriendClickListener);
        }
    }

    private void restoreEnableGpsDialog() {
        EnableGpsDialog dialog = (EnableGpsDialog) getChildFragmentManager().findFragmentByTag("EnableGpsDialog");
        MapViewModel mapViewModel = this.viewModel;
        if (mapViewModel != null) {
            ResolvableApiException exception = mapViewModel.getResolvableApiException();
            // A restored dialog gets its accept action only when the view model still holds the
            // exception.
            if (exception != null && dialog != null) {
                dialog.setOnAcceptListener(new GpsDialogRetryAction(exception, this, dialog));
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    /**
     * Returns the fragment_map layout id fixed in the field below.
     */
    @Override
    public int getLayoutRes() {
        return this.layoutRes;
    }

    @Override
    public void onBackPressed() {
        BottomSheetBehavior<View> behavior = this.historyBottomSheetBehavior;
        if (behavior == null) {
            Intrinsics.throwUninitializedPropertyAccessException("historyBottomSheetBehavior");
            throw null;
        }
        // While the history sheet is showing in any state, including collapsed, back hides it.
        // Only when the sheet is already hidden does the view model handle back.
        if (behavior.getState() != 5) {
            BottomSheetBehavior<View> behavior2 = this.historyBottomSheetBehavior;
            if (behavior2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("historyBottomSheetBehavior");
                throw null;
            }
            behavior2.setState(5);
        } else {
            MapViewModel mapViewModel = this.viewModel;
            if (mapViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            mapViewModel.onBackPressed();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        // The MapView must receive onCreate before getMapAsync. The result arrives later in
        // onMapReady.
        super.onActivityCreated(bundle);
        ((MapView) findCachedViewById(R.id.view_map)).onCreate(bundle);
        ((MapView) findCachedViewById(R.id.view_map)).getMapAsync(this);

        CompositeDisposable disposable = this.disposables;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkExpressionValueIsNotNull(viewLifecycleOwner, "viewLifecycleOwner");
        // The subscriptions are tied to the view lifecycle owner, not to the fragment itself, so
        // they end with each view while the fragment can outlive it.
        DisposeOnLifecycleKt.clearOnDestroy(disposable, viewLifecycleOwner);

        // initUi runs before bindData so the sheet and the restored dialogs are ready before the
        // streams start delivering. extractArguments comes last.
        initUi();
        bindData();
        bindViewActions();
        extractArguments();
    }

    /**
     * Both view models come from one injected factory with this fragment as the owner, so they
     * outlive configuration changes. onAttach is the first callback, which makes viewModel
     * available to every later one.
     */
    @Override
    public void onAttach(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        super.onAttach(context);
        ViewModelComponent component = ComponentInjector.getComponent(this, ViewModelComponent.class);
        ViewModelProvider.Factory factory = component.getViewModelFactory();
        ViewModel a = new ViewModelProvider(this, factory).get(MapViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(a, "ViewModelProvider(this, factory)[T::class.java]");
        this.viewModel = (MapViewModel) a;

        ViewModelProvider.Factory factory2 = component.getViewModelFactory();
        ViewModel a2 = new ViewModelProvider(this, factory2).get(HistoryViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(a2, "ViewModelProvider(this, factory)[T::class.java]");
        this.historyViewModel = (HistoryViewModel) a2;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clearMap runs before the view cache is cleared, because clearMap still looks up the
        // MapView through the cache.
        clearMap();
        clearViewCache();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        ((MapView) findCachedViewById(R.id.view_map)).onLowMemory();
    }

    @Override
    public void onMapReady(@NotNull GoogleMap map) {
        Intrinsics.checkParameterIsNotNull(map, "map");
        // The map is stored and handed to the marker manager before mapReady is signalled, so
        // anything reacting to mapReady finds the map already set.
        this.googleMap = map;
        getMarkerManager().setMap(map);
        MapViewModel mapViewModel = this.viewModel;
        if (mapViewModel != null) {
            mapViewModel.getMapReady().accept(true);
            configureMapUi(map);
            applyOnCameraMoveStartedListener(map);
            applyOnMarkerClickListener(map);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    @Override
    public void onPause() {
        super.onPause();
        ((MapView) findCachedViewById(R.id.view_map)).onPause();
        // Pausing also dismisses the map-type popup, so it does not stay open across a pause.
        MapTypePopup mapTypePopup = this.mapTypePopup;
        if (mapTypePopup != null) {
            mapTypePopup.dismiss();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mapTypePopup");
            throw null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MapView) findCachedViewById(R.id.view_map)).onResume();
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        Intrinsics.checkParameterIsNotNull(outState, "outState");
        super.onSaveInstanceState(outState);
        MapView mapView = (MapView) findCachedViewById(R.id.view_map);
        // This can run after the view is gone. The lookup then returns null and the MapView state
        // is not saved.
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ((MapView) findCachedViewById(R.id.view_map)).onStart();

        MapViewModel mapViewModel = this.viewModel;
        if (mapViewModel != null) {
            // The location-updates stream is subscribed on each start and handed to disposeOnStop
            // with this fragment as its lifecycle owner.
            DisposeOnLifecycleKt.disposeOnStop(mapViewModel.getLocationUpdates().subscribe(), this);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    @Override
    public void onStop() {
        super.onStop();
        ((MapView) findCachedViewById(R.id.view_map)).onStop();
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Caches views by id and creates the map on first use. It returns null without caching when
     * the fragment has no view. A null result from findViewById is stored, but it still misses on
     * the next lookup.
     */
    public View findCachedViewById(int i) {
        if (this.findViewCache == null) {
            this.findViewCache = new HashMap();
        }
        View view = (View) this.findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // The renderers are rebuilt on every view creation so they bind the new view hierarchy.
        // The tutorial renderer gets the overlay and tutorial-rendered listeners.
        this.tutorialRenderer = new TutorialRenderer(view, this.onShowOverlayListener, this.onRenderTutorialListener);

        View bottomSheet = findCachedViewById(R.id.bottom_sheet);
        Intrinsics.checkExpressionValueIsNotNull(bottomSheet, "bottom_sheet");
        // historyViewModel must already be set by onAttach. Otherwise this throws instead of
        // building the history renderer.
        HistoryViewModel historyViewModel = this.historyViewModel;
        if (historyViewModel != null) {
            this.historyRenderer = new HistoryRenderer(bottomSheet, historyViewModel);
            MaterialButton btnMapType = (MaterialButton) findCachedViewById(R.id.btn_map_type);
            Intrinsics.checkExpressionValueIsNotNull(btnMapType, "btn_map_type");
            this.mapTypePopup = new MapTypePopup(btnMapType, this.popupClickListener);
            Context context = requireContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
            this.placeInfoWindow = new PlaceInfoWindowAdapter(context);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("historyViewModel");
        throw null;
    }

    static final KProperty[] markerManagerProperties = new KProperty[] {
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MapFragment.class), "markerManager", "getMarkerManager()Lcom/dradario/familytracker/feature/map/vm/marker/MarkerManager;"))
    };

    /**
     * Starts at 1. The value 5 means zoom-driven auto mode. The popup and the camera listener both
     * read this field.
     */
    private int currentMapType = 1;

    private final Lazy markerManagerDelegate;

    private final Function1<Integer, Unit> popupClickListener;

    private final Function1<Boolean, Unit> onShowOverlayListener;

    private final Function1<TutorialStep, Unit> onRenderTutorialListener;

    private final Function1<String, Unit> onDialogFriendClickListener;

    /**
     * One CompositeDisposable per fragment instance, reused across view recreations.
     */
    private final CompositeDisposable disposables;

    /**
     * Null before onMapReady and after clearMap. Every map-dependent method checks it.
     */
    private GoogleMap googleMap;

    private PlaceInfoWindowAdapter placeInfoWindow;

    private HistoryRenderer historyRenderer;

    private TutorialRenderer tutorialRenderer;

    private HistoryViewModel historyViewModel;

    private MapViewModel viewModel;

    private MapTypePopup mapTypePopup;

    /**
     * Set in initHistoryUi. It is read by the back handling, marker clicks and friend picks.
     */
    private BottomSheetBehavior<View> historyBottomSheetBehavior;

    private HashMap findViewCache;
    private final int layoutRes = R.layout.fragment_map;

    /**
     * The listeners are built once per fragment and captured by the renderers, the popup and the
     * dialogs. They read state through the static accessors at call time.
     */
    public MapFragment() {
        this.markerManagerDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, MarkerManagerFactory.INSTANCE);

        this.popupClickListener = mapType -> {
            // The popup closes before the choice is forwarded to mapTypeSelected.
            getMapTypePopup(this).dismiss();
            getViewModelOf(this).getMapTypeSelected().accept(mapType);
            return Unit.INSTANCE;
        };

        this.onShowOverlayListener = isOverlayShown -> {
            GoogleMap map = getGoogleMap(this);
            if (map != null) {
                UiSettings uiSettings = map.getUiSettings();
                if (uiSettings != null) {
                    // Map gestures are disabled while an overlay is shown. Nothing happens when
                    // the map is not ready.
                    uiSettings.setAllGesturesEnabled(!isOverlayShown);
                }
            }
            return Unit.INSTANCE;
        };

        this.onRenderTutorialListener = state -> {
            Intrinsics.checkParameterIsNotNull(state, "state");
            getViewModelOf(this).getTutorialRendered().accept(state);
            return Unit.INSTANCE;
        };

        this.onDialogFriendClickListener = userId -> {
            Intrinsics.checkParameterIsNotNull(userId, "it");
            // A group marker is looked up first, then the focused marker. If neither matches the
            // id, the click does nothing.
            Marker user = getMarkerManagerOf(this).getMarker(userId);
            if (user == null) {
                user = getMarkerManagerOf(this).findFocusedMarker(userId);
            }
            if (user != null) {
                if (isCenterButtonHidden(this)) {
                    MaterialButton btnCenter = (MaterialButton) findCachedViewById(R.id.btn_center);
                    Intrinsics.checkExpressionValueIsNotNull(btnCenter, "btn_center");
                    ViewAnimationsKt.fadeIn(btnCenter);
                }
                LatLng position = user.getPosition();
                Intrinsics.checkExpressionValueIsNotNull(position, "user.position");
                animateToPosition(this, position);
                // Unlike a marker click, a friend pick opens the sheet with a fixed 300 dp peek.
                // The int cast drops any fractional pixel.
                getHistoryBottomSheetBehavior(this).setPeekHeight((int) UiExtKt.dpToPx(this, 300.0f));
                getHistoryBottomSheetBehavior(this).setState(4);
                getHistoryRenderer(this).reset();
                getHistoryRenderer(this).showHistory(userId, Placement.MemberMenu.instance);
            }
            return Unit.INSTANCE;
        };

        this.disposables = new CompositeDisposable();
    }
}
