/*
 * Turns a batch of tracked fixes into route points, each tagged with a history state and the id of
 * the first saved place whose radius contains it. build seeds the chain with the last sent point,
 * or, when that has no time, with the first new fix; fillRoute then walks the rest in order, and
 * each point it makes becomes the prev used for the next fix. The state depends on whether prev
 * and the new fix share a place, on the distance from prev and on the fix's speed. The result
 * holds exactly one point per input fix and never includes the last sent point itself.
 */
package com.dradario.familytracker.location.route;

import com.dradario.familytracker.business.groups.domain.model.Place;
import com.dradario.familytracker.common.ui.ext.DistanceKt;
import com.dradario.familytracker.location.model.TrackedLocation;
import com.dradario.familytracker.map.model.LocationHistoryState;
import com.dradario.familytracker.map.model.ProfileLocation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RouteBuilder {

    /**
     * Called only when prev has no place. A fix within minDistanceMeters of prev is IGNORE, except
     * right after a WALKING point, where it becomes IDLE. Example: limit 50 m, prev WALKING, fix
     * 30 m away gives IDLE; with prev IDLE the same fix gives IGNORE; a fix 80 m away falls
     * through to the place or speed rule.
     */
    private final LocationHistoryState resolveState(
            final ProfileLocation prev,
            final float minDistanceMeters,
            final TrackedLocation newLocation,
            final String placeId
    ) {
        final boolean withinDistance = isWithinDistance(prev, minDistanceMeters, newLocation);

        final LocationHistoryState previousState = prev.getState();
        final LocationHistoryState newState = stateFor(newLocation, withinDistance, placeId);
        if (newState == LocationHistoryState.IGNORE && previousState == LocationHistoryState.WALKING) {
            return LocationHistoryState.IDLE;
        }
        return newState;
    }

    private final LocationHistoryState stateFor(
            final TrackedLocation newLocation,
            final boolean withinDistance,
            final String placeId
    ) {
        // Priority order: nearness to prev wins, then being inside a place (IDLE), and only
        // otherwise the speed-based state from LocationHistoryState.
        return withinDistance
                ? LocationHistoryState.IGNORE
                : placeId != null ? LocationHistoryState.IDLE : LocationHistoryState.companion.fromSpeed(newLocation.getSpeed());
    }

    private final ProfileLocation createLocation(final TrackedLocation newLocation, final String placeId, final LocationHistoryState state) {
        return new ProfileLocation(
                new Date(newLocation.getTime()),
                newLocation.getLatitude(),
                newLocation.getLongitude(),
                newLocation.getSpeed(),
                newLocation.getAccuracy(),
                newLocation.getAltitude(),
                state,
                placeId
        );
    }

    /**
     * Picks the state through stateFor; passing true always yields IGNORE, while false yields IDLE
     * inside a place or the speed state outside one.
     */
    private final ProfileLocation createLocation(final TrackedLocation newLocation, final String placeId, final boolean withinDistance) {
        final LocationHistoryState state = stateFor(newLocation, withinDistance, placeId);
        return createLocation(newLocation, placeId, state);
    }

    private final void fillRoute(
            final List<ProfileLocation> route,
            int i,
            final List<TrackedLocation> locations,
            final List<Place> places,
            ProfileLocation prev,
            final float minDistanceMeters
    ) {
        // When i is already past the last index, e.g. build consumed a single fix as the seed, the
        // loop is skipped and nothing is added.
        int end = CollectionsKt.getLastIndex(locations);
        if (i <= end) {
            while (true) {
                TrackedLocation newLocation = locations.get(i);
                Place nearPlace = null;
                // Places are checked in list order and the first match wins, so with overlapping
                // radii the earlier place gets the fix.
                for (final Place place : places) {
                    if (isNearPlace(place, newLocation)) {
                        nearPlace = place;
                        break;
                    }
                }
                Place newPlace = nearPlace;
                String placeId = newPlace != null ? newPlace.getId() : null;

                String prevPlaceId = prev.getPlaceId();
                // Still in the same place as prev: the fix is IGNORE regardless of distance or
                // speed.
                if (prevPlaceId != null && Intrinsics.areEqual(prevPlaceId, placeId)) {
                    prev = createLocation(newLocation, placeId, true);
                } else if (prevPlaceId == null) {
                    LocationHistoryState newState = resolveState(prev, minDistanceMeters, newLocation, placeId);
                    prev = createLocation(newLocation, placeId, newState);
                } else {
                    // Leaving a place or moving to another one skips the distance test: IDLE if
                    // the fix is in a new place, otherwise the speed state.
                    prev = createLocation(newLocation, placeId, false);
                }
                // The stored point, IGNORE ones included, becomes the reference for the next fix,
                // so distances are measured from the last point rather than from the last moving
                // one.
                route.add(prev);
                if (i == end) {
                    return;
                }
                ++i;
            }
        }
    }

    private final boolean isNearPlace(
            final Place place,
            final TrackedLocation loc
    ) {
        double distance = DistanceKt.distanceBetween(loc.getLatitude(), loc.getLongitude(), place.getLat(), place.getLng());
        // Inclusive: a fix exactly on the radius counts as inside the place.
        return distance <= (double) place.getRadius();
    }

    private final boolean hasTime(final ProfileLocation prev) {
        // A Date of -1 ms is treated as no previous point, which makes build seed the route from
        // the first fix.
        return prev.getTime().getTime() != -1L;
    }

    private final boolean isWithinDistance(
            final ProfileLocation previousSentLocation,
            final float minDistanceMeters,
            final TrackedLocation newLocation
    ) {
        double distance = DistanceKt.distanceBetween(newLocation.getLatitude(), newLocation.getLongitude(), previousSentLocation.getLat(), previousSentLocation.getLng());
        // Inclusive as well: a distance equal to minDistanceMeters is treated as not having moved.
        return (distance <= (double) minDistanceMeters);
    }

    public final List<ProfileLocation> build(
            final ProfileLocation previousSentLocation,
            final List<TrackedLocation> locations,
            final List<Place> places,
            final float minDistanceMeters
    ) {

        Intrinsics.checkParameterIsNotNull(previousSentLocation, "previousSentLocation");
        Intrinsics.checkParameterIsNotNull(locations, "locations");
        Intrinsics.checkParameterIsNotNull(places, "places");
        if (locations.isEmpty()) {
            return CollectionsKt.emptyList();
        }
        final List<ProfileLocation> route = new ArrayList<ProfileLocation>();
        int startIndex = 0;
        ProfileLocation prev = previousSentLocation;
        // The seed fix has nothing to compare with, so it gets IDLE inside a place or its speed
        // state, never IGNORE.
        if (!hasTime(prev)) {
            TrackedLocation firstLoc = locations.get(0);
            Place firstPlace = null;
            for (final Place place : places) {
                if (isNearPlace(place, firstLoc)) {
                    firstPlace = place;
                    break;
                }
            }
            Place place = firstPlace;
            String placeId = (place != null ? place.getId() : null);
            prev = createLocation(firstLoc, placeId, false);
            route.add(prev);
            startIndex = 0 + 1;
        }

        fillRoute(route, startIndex, locations, places, prev, minDistanceMeters);

        return route;
    }
}
