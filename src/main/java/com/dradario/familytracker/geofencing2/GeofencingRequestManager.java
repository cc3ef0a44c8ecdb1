/*
 * Keeps the system geofences in step with the places of the active group. Each groups emission is
 * resolved to the active group, or to an empty default group if that fails. Repeats are dropped
 * and the stream switches to that group's places. Each place list is diffed against
 * registeredPlaces, and the changes go to the GeofencingClient: additions first, then removals,
 * one batch after another. registeredPlaces changes only after a client call succeeds.
 * startGeofencingUpdates starts this pipeline, replacing any earlier one, and onActivityDestroyed
 * stops it.
 */
package com.dradario.familytracker.geofencing2;

import android.app.Activity;
import android.app.PendingIntent;

import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.business.groups.data.repository.PlacesRepository;
import com.dradario.familytracker.business.groups.domain.model.Group;
import com.dradario.familytracker.business.groups.domain.model.Place;
import com.dradario.familytracker.groups.usecase.GetActiveGroupUseCase;
import com.dradario.familytracker.activity.ActivityCallbacksAdapter;
import com.dradario.familytracker.rx.CompletableTaskAdapter;
import com.dradario.familytracker.system.EmptyStringKt;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.SubscribersKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.StringCompanionObject;

public final class GeofencingRequestManager extends ActivityCallbacksAdapter {

  private final PlacesRepository placesRepository;
  private final GroupsRepository groupsRepository;
  private final GetActiveGroupUseCase getActiveGroup;
  private final GeofencingClient geofencingClient;
  private final PendingIntent pendingIntent;

  private Disposable disposable;
  /**
   * Maps each place id to the Place last added successfully. The diff reads this map and the mark
   * steps write it.
   */
  private final ConcurrentHashMap<String, Place> registeredPlaces = new ConcurrentHashMap<>();

  public GeofencingRequestManager(Activity activity,
      PlacesRepository placesRepository,
      GroupsRepository groupsRepository,
      GetActiveGroupUseCase getActiveGroup,
      PendingIntentProvider pendingIntentProvider) {
    this.placesRepository = placesRepository;
    this.groupsRepository = groupsRepository;
    this.getActiveGroup = getActiveGroup;

    geofencingClient = LocationServices.getGeofencingClient(activity);
    // Built once and reused for every add request.
    pendingIntent = pendingIntentProvider.createPendingIntent(activity);
  }

  /**
   * A fallback group made from two empty strings, false and an empty list. It is used when the
   * active group cannot be resolved.
   */
  private Group createDefaultGroup() {
    return new Group(EmptyStringKt.empty(StringCompanionObject.INSTANCE), EmptyStringKt.empty(StringCompanionObject.INSTANCE), false, CollectionsKt.emptyList());
  }

  private Flowable<List<Place>> observePlaces() {
    // The use case runs inside a Single so that a throw yields the default group instead of ending
    // the stream. distinctUntilChanged drops groups equal to the previous one. switchMap abandons
    // the old group's place stream when the group changes.
    return groupsRepository.observe()
        .flatMapSingle(its -> Single.fromCallable(() -> getActiveGroup.invoke(its)).onErrorReturnItem(createDefaultGroup()))
        .distinctUntilChanged()
        .switchMap(group -> placesRepository.observe(group.getId()));
  }

  /**
   * Adds the geofences, then records the places and logs them. Any failure is logged and
   * swallowed, so the batch still goes on to removal. Failed places stay unrecorded, so the next
   * diff treats them as new again.
   */
  private Completable registerGeofences(List<Place> places, PendingIntent pendingIntent) {
    return Completable
        .create(e -> {
          // An empty list sends nothing to the client and completes at once.
          if (!places.isEmpty()) {
            Task<Void> task = geofencingClient.addGeofences(mapToGeofencingRequest(places), pendingIntent);
            CompletableTaskAdapter.Companion.bind(e, task);
          } else {
            e.onComplete();
          }
        })
        .andThen(markPlaceAsRegistered(places))
        .doOnComplete(new GeofencesAddedLogger(places))
        .doOnError(new GeofencesAddErrorLogger(places))
        .onErrorComplete();
  }

  /**
   * Removes geofences by place id, which is the request id given in createGeofence, then drops the
   * ids from registeredPlaces. On failure the ids stay recorded, so the next diff lists them for
   * removal again if they are still absent.
   */
  private Completable unregisterGeofences(List<String> placeIds) {
    return Completable
        .create(e -> {
          if (!placeIds.isEmpty()) {
            Task<Void> task = geofencingClient.removeGeofences(placeIds);
            CompletableTaskAdapter.Companion.bind(e, task);
          } else {
            e.onComplete();
          }
        })
        .andThen(markPlaceAsUnregistered(placeIds))
        .doOnComplete(new GeofencesRemovedLogger(placeIds))
        .doOnError(new GeofencesRemoveErrorLogger(placeIds))
        .onErrorComplete();
  }

  private Geofence createGeofence(Place place) {
    Geofence.Builder builder = new Geofence.Builder();
    builder.setRequestId(place.getId());
    builder.setCircularRegion(place.getLat(), place.getLng(), place.getRadius());
    // 3 is GEOFENCE_TRANSITION_ENTER (1) OR GEOFENCE_TRANSITION_EXIT (2), so both entering and
    // leaving fire, and dwell is not requested.
    builder.setTransitionTypes(3);
    builder.setExpirationDuration(Geofence.NEVER_EXPIRE);
    Geofence geofence = builder.build();
    return geofence;
  }

  private GeofencingRequest mapToGeofencingRequest(List<Place> places) {
    List<Geofence> geofenceList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(places, 10));
    for (Place place : places) {
      geofenceList.add(createGeofence(place));
    }
    return createGeofencingRequest(geofenceList);
  }

  private GeofencingRequest createGeofencingRequest(List<? extends Geofence> geofenceList) {
    GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
    // Initial trigger 0 means no event fires just because the device is already inside a region
    // when it is added.
    builder.setInitialTrigger(0);
    builder.addGeofences((List) geofenceList);
    GeofencingRequest request = builder.build();
    return request;
  }

  // First: new or changed places to register; second: registered places that are gone.
  private Pair<List<Place>, List<Place>> getPlacesToUpdate(List<Place> places, Map<String, Place> registeredPlaces) {
    // For example, registered {a, b} with incoming [a moved, c] gives a re-added for its new
    // location, b removed, and c, left in newPlaces after the loop, added: result ([a, c], [b]).
    // Duplicate ids in the incoming list keep the last one.
    Map<String, Place> newPlaces = new HashMap<>();
    for (Place place : places) {
      newPlaces.put(place.getId(), place);
    }

    Iterator<Map.Entry<String, Place>> it = registeredPlaces.entrySet()
        .iterator();
    List<Place> toRegister = new ArrayList<>();
    List<Place> toUnregister = new ArrayList<>();

    while (it.hasNext()) {
      Map.Entry<String, Place> entry = it.next();
      String id = entry.getKey();
      if (newPlaces.containsKey(id)) {
        Place newPlace = MapsKt.getValue(newPlaces, id);
        if (newPlace.hasLocationChanged(entry.getValue())) {
          toRegister.add(newPlace);
        }
        // A known id with the same location needs no call. Removing it here keeps it out of the
        // leftovers added below.
        newPlaces.remove(id);
      } else {
        toUnregister.add(MapsKt.getValue(registeredPlaces, id));
      }
    }

    Collection<Place> values = newPlaces.values();
    toRegister.addAll(values);
    return TuplesKt.to(toRegister, toUnregister);
  }

  private Completable markPlaceAsUnregistered(List<String> placeIds) {
    Completable c = Completable.fromAction(() -> {
      for (String it : placeIds) {
        registeredPlaces.remove(it);
      }
    });
    return c;
  }

  private Completable markPlaceAsRegistered(List<Place> places) {
    Completable c = Completable.fromAction(() -> {
      for (Place it : places) {
        registeredPlaces.put(it.getId(), it);
      }
    });
    return c;
  }

  /**
   * Disposes any running pipeline first, so repeated calls leave a single subscription.
   */
  public final void startGeofencingUpdates() {
    Disposable d = disposable;
    if (d != null) {
      d.dispose();
    }
    // Skips an empty list while nothing is registered, because the diff would be empty. An empty
    // list with registrations still passes, so they get removed. concatMap starts each batch only
    // after the previous batch completes. Both inner Completables swallow errors, so the pipeline
    // does not end on a failed client call.
    disposable = observePlaces()
        .filter(its -> !its.isEmpty() || !registeredPlaces.isEmpty())
        .map(its -> getPlacesToUpdate(its, registeredPlaces))
        .concatMap((key) -> {
          List<Place> toRegister = key.component1();
          Iterable<Place> toUnregister = key.component2();
          List<String> placeIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(toUnregister, 10));
          for (Place place : toUnregister) {
            placeIds.add(place.getId());
          }

          return Completable.concat(CollectionsKt.listOf(
              registerGeofences(toRegister, pendingIntent),
              unregisterGeofences(placeIds))).toFlowable();
        }).subscribe();
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    // Only stops the pipeline. Registered geofences and registeredPlaces stay, so a later start
    // diffs against the old registrations.
    Disposable d = disposable;
    if (d != null) {
      d.dispose();
    }
  }
}
