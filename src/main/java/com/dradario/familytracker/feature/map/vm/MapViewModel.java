/*
 * Turns the fragment's input relays and a set of use cases into the streams the map screen
 * renders, plus a few side effects. The constructor builds every stream up front. Only the two
 * click subscriptions run at once; everything else waits for the fragment to subscribe. Most
 * marker streams hang off the first true from mapReady through switchMap, so pushing true again
 * restarts them. The group locations, profile and current location sources are shared with
 * replay(1).refCount(), so several streams reuse one upstream and a late subscriber gets the
 * latest value. lastGroupMarkers and resolvableApiException are written by stream side effects and
 * read back by centerToMemberState and the getter.
 */
package com.dradario.familytracker.feature.map.vm;

import android.graphics.Bitmap;

import com.dradario.familytracker.analytics.history.HistoryAnalytics;
import com.dradario.familytracker.analytics2.Placement;
import com.dradario.familytracker.avatar.Avatar;
import com.dradario.familytracker.business.groups.domain.model.GroupMember;
import com.dradario.familytracker.business.map.domain.usecase.ApplyLocationFeatureUseCase;
import com.dradario.familytracker.business.map.domain.usecase.CheckGpsStatusUseCase;
import com.dradario.familytracker.business.map.domain.usecase.FetchGroupLocationsUseCase;
import com.dradario.familytracker.business.map.domain.usecase.GetMapInfoByIdUseCase;
import com.dradario.familytracker.business.map.domain.usecase.GetMapInfoCountUseCase;
import com.dradario.familytracker.business.map.domain.usecase.GroupLocationsUseCase;
import com.dradario.familytracker.business.map.domain.usecase.ObserveCurrentLocationUseCase;
import com.dradario.familytracker.business.map.domain.usecase.UpdateGroupLocationsUseCase;
import com.dradario.familytracker.business.map.domain.usecase.UpdateTutorialStateUseCase;
import com.dradario.familytracker.common.business.data.UserProperties;
import com.dradario.familytracker.common.business.usecase.GetUserInitialsUseCase;
import com.dradario.familytracker.groups.usecase.GetActiveGroupIdUseCase;
import com.dradario.familytracker.groups.usecase.ObserveActiveGroupId;
import com.dradario.familytracker.groups.usecase.ObserveGroupMembersListUseCase;
import com.dradario.familytracker.groups.usecase.ObservePlacesUseCase;
import com.dradario.familytracker.map.factory.ScreenFactory;
import com.dradario.familytracker.map.mapper.MapperKt;
import com.dradario.familytracker.map.model.MemberLocation;
import com.dradario.familytracker.map.model.ProfileLocation;
import com.dradario.familytracker.map.model2.MarkerImage;
import com.dradario.familytracker.map.model2.MarkerModel;
import com.dradario.familytracker.map.model2.MarkerWrapper;
import com.dradario.familytracker.marker.image.MarkerImageRegistry;
import com.dradario.familytracker.marker.image.UserMarkerImageProvider;
import com.dradario.familytracker.navigation.PlacementRequest;
import com.dradario.familytracker.navigation.PlacementResult;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.navigation.TutorialStep;
import com.dradario.familytracker.presentation.mapper.MapperChain;
import com.dradario.familytracker.profile.di.OnboardingPassedQuery;
import com.dradario.familytracker.profile.di.ProfileStreamProvider;
import com.dradario.familytracker.profile.di.UpdateProfileProgressUseCase;
import com.dradario.familytracker.profile.mapper.Profile;
import com.dradario.familytracker.ui.viewmodel.LoadingViewModel;
import com.dradario.familytracker.util.promo.config.RemoteConfig;
import com.google.android.gms.common.api.ResolvableApiException;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * The family map's state. The fragment pushes what happened on screen into the input relays
 * (map ready, markers rendered, clicks, the screen's arguments) and renders the output streams:
 * the other members' markers at their latest locations, the user's own marker, place markers
 * with their circles, avatars, the map type, the tutorial step, camera moves and the GPS prompt.
 * Markers wait for the map: nothing is emitted for them while mapReady is false.
 */
public final class MapViewModel extends LoadingViewModel {
    /**
     * Starts false and, being a BehaviorRelay, hands its current value to each new subscriber.
     * Only true passes the filter below, so pushing false later does not tear down streams that
     * are already running.
     */
    private final Relay<Boolean> mapReady = BehaviorRelay.createDefault(false);
    /**
     * Pushed by the fragment after the group markers are drawn; each push starts a fresh round of
     * photo loading in avatarsSyncState.
     */
    private final Relay<Unit> groupMarkersRendered = PublishRelay.create();
    /**
     * Pushed after the user's own marker is drawn; each push triggers a photo load in
     * profileAvatar.
     */
    private final Relay<Unit> profileMarkerRendered = PublishRelay.create();
    private final Relay<TutorialStep> tutorialRendered = PublishRelay.create();
    private final Relay<TutorialStep> tutorialStateArgument = PublishRelay.create();
    /**
     * Holds the member id the screen was opened for. zoomState reads hasValue when the map first
     * becomes ready, so the id must be pushed before then to keep the camera off the user.
     */
    private final BehaviorRelay<String> userIdArgument = BehaviorRelay.create();
    private final Relay<String> userIdSelected = PublishRelay.create();
    private final Relay<Integer> mapTypeSelected = PublishRelay.create();
    private final Relay<Unit> addFriendsClicked = PublishRelay.create();
    private final Relay<Unit> addPlacesClicked = PublishRelay.create();
    private final Relay<Unit> centerClicked = PublishRelay.create();
    /**
     * Filled only by the doOnNext in profileAvatar, so it emits only while profileSyncState has a
     * subscriber.
     */
    private final Relay<MarkerImage> updateProfileAvatarState = PublishRelay.create();
    /**
     * Filled only by the doOnNext in avatarsSyncState, so it emits only while that stream has a
     * subscriber.
     */
    private final Relay<MarkerImage> updateGroupAvatarsState = PublishRelay.create();
    /**
     * Signalled by the GPS check in locationUpdates after resolvableApiException has been updated.
     */
    private final Relay<Unit> noGpsError = PublishRelay.create();

    private final Observable<List<MarkerWrapper>> trackGroupState;
    private final Observable<String> userIdState;
    private final Observable<Unit> groupSyncState;
    private final Observable<TutorialStep> tutorialState;
    private final Observable<List<MarkerWrapper>> placeMarkersState;
    private final Observable<MarkerWrapper> profileMarkerState;
    private final Observable<ProfileLocation> zoomState;
    private final Observable<Integer> mapTypeState;
    private final Observable<Integer> mapTypeUpdateState;
    private final Observable<List<Avatar>> groupMemberAvatarsState;
    private final Observable<Pair<Double, Double>> centerClickedState;
    private final Observable<MarkerWrapper> centerToMemberState;
    private final Observable<Unit> placesSyncState;
    private final Observable<Unit> profileSyncState;
    private final Observable<Unit> locationSyncState;
    private final Observable<Unit> avatarsSyncState;
    private final Observable<Unit> locationUpdates;

    private final ScreenRouter router;
    private final ScreenFactory navigationProvider;
    private final HistoryAnalytics analytics;
    /**
     * Snapshot of the last marker list trackGroupState emitted. centerToMemberState searches it so
     * that a tap can find a member without waiting for the next location update.
     */
    private final List<MarkerWrapper> lastGroupMarkers = new ArrayList<>();
    private ResolvableApiException resolvableApiException;
    /**
     * Only stored and returned for the fragment; nothing in this class reads it.
     */
    private boolean mapCleared;

    public MapViewModel(ScreenRouter router,
                        ObservePlacesUseCase observePlaces,
                        MapperChain<MarkerModel> markerMapper,
                        MarkerImageRegistry markerImages,
                        ObserveCurrentLocationUseCase observeCurrentLocation,
                        ApplyLocationFeatureUseCase applyLocationFeature,
                        ProfileStreamProvider observeProfile,
                        UpdateGroupLocationsUseCase updateGroupLocations,
                        GroupLocationsUseCase observeGroupLocations,
                        FetchGroupLocationsUseCase fetchGroupLocations,
                        ObserveActiveGroupId observeActiveGroupId,
                        GetActiveGroupIdUseCase getActiveGroupId,
                        UpdateTutorialStateUseCase updateTutorialState,
                        ScreenFactory navigationProvider,
                        GetMapInfoByIdUseCase updateMapType,
                        GetMapInfoCountUseCase getMapType,
                        ObserveGroupMembersListUseCase observeGroupMembers,
                        GetUserInitialsUseCase getUserInitials,
                        CheckGpsStatusUseCase checkGpsStatus,
                        OnboardingPassedQuery shouldCheckGps,
                        UpdateProfileProgressUseCase setShouldCheckGps,
                        RemoteConfig remoteConfig,
                        UserMarkerImageProvider avatarImages,
                        HistoryAnalytics analytics,
                        UserProperties userProperties) {
        Intrinsics.checkParameterIsNotNull(router, "router");
        Intrinsics.checkParameterIsNotNull(navigationProvider, "navigationProvider");
        this.router = router;
        this.navigationProvider = navigationProvider;
        this.analytics = analytics;
        // The true values only; every stream that must wait for the map starts from this.
        Observable<Boolean> ready = mapReady.filter(isReady -> isReady);

        // Other members: markers drawn with their initials first, photos swapped in afterwards.
        Observable<List<MemberLocation>> members = observeGroupLocations.invoke().replay(1).refCount();
        // Each location list is mapped to marker models. Each model's image loads as a Single, and
        // the Singles are zipped back together in list order. switchMapSingle drops a zip that is
        // still loading when a newer list arrives. The empty case emits an empty list directly,
        // because zip needs at least one source to produce a value.
        this.trackGroupState = ready.switchMap(isReady -> members.switchMapSingle(locations -> {
            List<Single<MarkerWrapper>> markers = new ArrayList<>();
            for (MemberLocation location : locations) {
                MarkerModel model = markerMapper.map(location);
                markers.add(markerImages.provide(model).map(model::toMarker));
            }
            return markers.isEmpty() ? Single.just(new ArrayList<MarkerWrapper>())
                    : Single.zip(markers, array -> {
                        List<MarkerWrapper> wrappers = new ArrayList<>();
                        for (Object wrapper : array) {
                            wrappers.add((MarkerWrapper) wrapper);
                        }
                        return wrappers;
                    });
        })).doOnNext(wrappers -> {
            // Replaced, not merged, so the snapshot never keeps markers of members that left; it
            // is written only while something subscribes to trackGroupState.
            lastGroupMarkers.clear();
            lastGroupMarkers.addAll(wrappers);
        });
        // On each render event, takes the current locations once and loads photos only for members
        // with an avatar URL. Each finished image is pushed to updateGroupAvatarsState, in the
        // order the loads complete. A new render event cancels loads still pending from the
        // previous one.
        this.avatarsSyncState = groupMarkersRendered.switchMap(rendered -> members.take(1)
                .flatMapIterable(locations -> locations)
                .filter(location -> location.getAvatarUrl() != null)
                .flatMapSingle(location -> {
                    MarkerModel model = markerMapper.map(location);
                    // A failed photo turns into a Single that never emits, so that member keeps
                    // the initials marker and the other loads and the stream carry on.
                    return avatarImages.provide(model).map(bitmap -> model.toMarkerAvatar(bitmap)).onErrorResumeNext(error -> Single.never());
                })
                .doOnNext(updateGroupAvatarsState)
                .map(image -> Unit.INSTANCE));

        // The user's own marker, at the freshest location of this device.
        Observable<Profile> profile = observeProfile.invoke().toObservable().replay(1).refCount();
        Observable<ProfileLocation> currentLocation = observeCurrentLocation.invoke().replay(1).refCount();
        // combineLatest re-emits the marker when either the profile or the device location
        // changes, and emits nothing until both have produced a value. switchMapSingle cancels an
        // image load for a profile that has since been replaced.
        this.profileMarkerState = ready.switchMap(isReady -> Observable.combineLatest(
                profile.map(MapperKt::toProfileLocation)
                        .map(location -> (MarkerModel.User) markerMapper.map(location))
                        .switchMapSingle(model -> markerImages.provide(model).map(bitmap -> new Pair<>(model, bitmap))),
                currentLocation,
                (Pair<MarkerModel.User, Bitmap> pair, ProfileLocation location) -> MapperKt.toMarker(pair, location)));
        // Works like the group avatars but for the user alone: one photo per render event, and
        // failures are swallowed the same way.
        Observable<MarkerImage> profileAvatar = profileMarkerRendered.switchMap(rendered -> profile.take(1)
                .filter(user -> user.getAvatarUrl() != null)
                .flatMapSingle(user -> {
                    MarkerModel model = markerMapper.map(MapperKt.toProfileLocation(user));
                    return avatarImages.provide(model).map(model::toMarkerAvatar).onErrorResumeNext(error -> Single.never());
                }))
                .doOnNext(updateProfileAvatarState);
        // Subscribing this one stream drives both the premium flag recording and the profile photo
        // swap.
        this.profileSyncState = Observable.merge(profile.doOnNext(user -> {
            // userProperties may be null here; then nothing is recorded, but the profile still
            // flows on.
            if (userProperties != null) {
                userProperties.setHasSubscription(user.isPremium());
            }
        }).map(user -> Unit.INSTANCE), profileAvatar.map(image -> Unit.INSTANCE));

        // The camera starts on the user, unless the screen was opened for a member.
        this.zoomState = ready.take(1).filter(isReady -> !userIdArgument.hasValue())
                .switchMap(isReady -> currentLocation.take(1));
        // Re-delivers the latest member id once the map is ready, and again after each ready
        // restart.
        this.userIdState = ready.switchMap(isReady -> userIdArgument);
        // Each selection searches the snapshot taken at tap time and then each new marker list,
        // emitting the first marker whose id matches and completing. A newer selection replaces
        // the search, and an id that never appears leaves it waiting. Example: selected "42" with
        // snapshot ids "7","42" emits the "42" marker at once.
        this.centerToMemberState = userIdSelected.switchMap(userId -> trackGroupState.startWith(new ArrayList<>(lastGroupMarkers))
                .map(wrappers -> {
                    List<MarkerWrapper> found = new ArrayList<>();
                    for (MarkerWrapper wrapper : wrappers) {
                        if (wrapper.getId().equals(userId)) {
                            found.add(wrapper);
                        }
                    }
                    return found;
                })
                .filter(found -> !found.isEmpty())
                .map(found -> found.get(0))
                .take(1));
        // Each click emits the latest device location as a latitude/longitude pair; the shared
        // replay makes it immediate once any location is known.
        this.centerClickedState = centerClicked.switchMap(click -> currentLocation.take(1))
                .map(location -> new Pair<>(location.getLatitude(), location.getLongitude()));

        // Places: a marker and a circle each.
        this.placeMarkersState = ready.switchMap(isReady -> observePlaces.invoke().toObservable().switchMapSingle(places -> {
            List<Single<MarkerWrapper>> markers = new ArrayList<>();
            for (Object place : places) {
                MarkerModel model = markerMapper.map(place);
                markers.add(markerImages.provide(model).map(model::toMarker));
            }
            return markers.isEmpty() ? Single.just(new ArrayList<MarkerWrapper>())
                    : Single.zip(markers, array -> {
                        List<MarkerWrapper> wrappers = new ArrayList<>();
                        for (Object wrapper : array) {
                            wrappers.add((MarkerWrapper) wrapper);
                        }
                        return wrappers;
                    });
        }));
        // A separate subscription to the places, used only to record how many the group has.
        this.placesSyncState = observePlaces.invoke().toObservable().doOnNext(places -> {
            if (userProperties != null) {
                userProperties.setGroupPlacesCount(places.size());
            }
        }).map(places -> Unit.INSTANCE);

        // One avatar per member in list order, with initials derived from the member's name; the
        // member count is recorded first.
        this.groupMemberAvatarsState = observeGroupMembers.invoke().doOnNext(list -> {
            if (userProperties != null) {
                userProperties.setGroupMembersCount(list.size());
            }
        }).map(list -> {
            List<Avatar> avatars = new ArrayList<>();
            for (GroupMember member : list) {
                avatars.add(new Avatar(member.getName(), member.getAvatar(), getUserInitials.invoke(member.getName()), member.getAvatarBackgroundColor()));
            }
            return avatars;
        });

        // The server is asked for the group's locations now and then at the configured interval;
        // a group change fetches the new group's locations at once.
        this.groupSyncState = remoteConfig.getLocation().toObservable()
                .switchMap(feature -> Observable.interval(0L, Math.max(1L, feature.getGroupLocationUpdateInterval()), TimeUnit.SECONDS, Schedulers.io()))
                .switchMap(tick -> updateGroupLocations.invoke().onErrorComplete().andThen(Observable.just(Unit.INSTANCE)));
        // distinctUntilChanged skips a repeated group id, so the same group is not fetched twice
        // in a row. A failed fetch becomes an empty list so the stream survives, and switching
        // groups cancels the fetch for the old one.
        this.locationSyncState = observeActiveGroupId.invoke().toObservable().distinctUntilChanged()
                .switchMapSingle(groupId -> fetchGroupLocations.invoke(groupId).onErrorReturnItem(new ArrayList<>()))
                .map(locations -> Unit.INSTANCE);

        // Location updates and geofences follow the location feature; the device's location
        // setting is checked once the map is there.
        this.locationUpdates = Observable.merge(
                remoteConfig.getLocation().doOnSuccess(applyLocationFeature::invoke).map(feature -> Unit.INSTANCE).toObservable(),
                ready.take(1).switchMap(isReady -> checkGpsStatus.invoke()
                        .doOnComplete(() -> userProperties.setGpsAllowed(true))
                        .doOnError(error -> {
                            userProperties.setGpsAllowed(false);
                            // Stored before noGpsError fires, so a subscriber reacting to that
                            // signal already reads this check's exception, or null when it cannot
                            // be resolved.
                            resolvableApiException = error instanceof ResolvableApiException ? (ResolvableApiException) error : null;
                            noGpsError.accept(Unit.INSTANCE);
                        })
                        .onErrorComplete()
                        .andThen(Observable.just(Unit.INSTANCE))));

        // The stored map type, read once per subscription.
        this.mapTypeState = getMapType.invoke().toObservable();
        // Each selection is passed to updateMapType and its result is emitted; a newer selection
        // drops one still pending.
        this.mapTypeUpdateState = mapTypeSelected.switchMapSingle(updateMapType::invoke);

        // The tutorial step from the screen's argument, then each step the renderer moved to.
        this.tutorialState = Observable.merge(tutorialStateArgument, tutorialRendered)
                .distinctUntilChanged()
                .switchMapSingle(step -> updateTutorialState.invoke(step).onErrorReturnItem(step))
                .doOnNext(analytics::trackMapTutorialState);
        // Live from construction, unlike the streams above. Each click is tracked before
        // navigating to the add-friend screen.
        getDisposables().add(addFriendsClicked.subscribe(click -> {
            analytics.trackPlacement(Placement.AddNewFriend.instance);
            router.navigateTo(navigationProvider.createScreenForState(new PlacementRequest(Placement.AddNewFriend.instance)));
        }));
        // Opens the add-place flow as a result screen carrying the placement, after tracking the
        // tap.
        getDisposables().add(addPlacesClicked.subscribe(click -> {
            analytics.trackPlacement(Placement.AddNewPlace.instance);
            router.navigateTo(navigationProvider.createScreenForResult(new PlacementResult(Placement.AddNewPlace.instance)));
        }));
    }

    public final Relay<Boolean> getMapReady() {
        return mapReady;
    }

    public final Relay<Unit> getGroupMarkersRendered() {
        return groupMarkersRendered;
    }

    public final Relay<Unit> getProfileMarkerRendered() {
        return profileMarkerRendered;
    }

    public final Relay<TutorialStep> getTutorialRendered() {
        return tutorialRendered;
    }

    public final Relay<TutorialStep> getTutorialStateArgument() {
        return tutorialStateArgument;
    }

    public final Relay<String> getUserIdArgument() {
        return userIdArgument;
    }

    public final Relay<String> getUserIdSelected() {
        return userIdSelected;
    }

    public final Relay<Integer> getMapTypeSelected() {
        return mapTypeSelected;
    }

    public final Relay<Unit> getAddFriendsClicked() {
        return addFriendsClicked;
    }

    public final Relay<Unit> getAddPlacesClicked() {
        return addPlacesClicked;
    }

    public final Relay<Unit> getCenterClicked() {
        return centerClicked;
    }

    public final Observable<List<MarkerWrapper>> getTrackGroupState() {
        return trackGroupState;
    }

    public final Observable<String> getUserIdState() {
        return userIdState;
    }

    public final Observable<Unit> getGroupSyncState() {
        return groupSyncState;
    }

    public final Observable<TutorialStep> getTutorialState() {
        return tutorialState;
    }

    public final Observable<List<MarkerWrapper>> getPlaceMarkersState() {
        return placeMarkersState;
    }

    public final Observable<MarkerWrapper> getProfileMarkerState() {
        return profileMarkerState;
    }

    /**
     * Exposed as a read-only Observable, so the fragment can listen but cannot push images into
     * the relay.
     */
    public final Observable<MarkerImage> getUpdateProfileAvatarState() {
        return updateProfileAvatarState;
    }

    public final Observable<MarkerImage> getUpdateGroupAvatarsState() {
        return updateGroupAvatarsState;
    }

    public final Observable<ProfileLocation> getZoomState() {
        return zoomState;
    }

    public final Observable<Integer> getMapTypeState() {
        return mapTypeState;
    }

    public final Observable<Integer> getMapTypeUpdateState() {
        return mapTypeUpdateState;
    }

    public final Observable<List<Avatar>> getGroupMemberAvatarsState() {
        return groupMemberAvatarsState;
    }

    public final Observable<Pair<Double, Double>> getCenterClickedState() {
        return centerClickedState;
    }

    public final Observable<MarkerWrapper> getCenterToMemberState() {
        return centerToMemberState;
    }

    public final Observable<Unit> getPlacesSyncState() {
        return placesSyncState;
    }

    public final Observable<Unit> getProfileSyncState() {
        return profileSyncState;
    }

    public final Observable<Unit> getLocationSyncState() {
        return locationSyncState;
    }

    public final Observable<Unit> getNoGpsError() {
        return noGpsError;
    }

    public final Observable<Unit> getAvatarsSyncState() {
        return avatarsSyncState;
    }

    public final Observable<Unit> getLocationUpdates() {
        return locationUpdates;
    }

    /** The GPS check's resolution, or null when the check passed or cannot be resolved. */
    public final ResolvableApiException getResolvableApiException() {
        return resolvableApiException;
    }

    public final boolean isMapCleared() {
        return mapCleared;
    }

    /**
     * Set by the fragment and returned unchanged by isMapCleared.
     */
    public final void setMapCleared(boolean mapCleared) {
        this.mapCleared = mapCleared;
    }

    public final void onProfileClicked() {
        router.navigateTo(navigationProvider.createErrorScreen());
    }

    /**
     * Delegates straight to the router; no stream is stopped here.
     */
    public final void onBackPressed() {
        router.goBack();
    }
}
