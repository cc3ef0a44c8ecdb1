/*
 * Reports a border crossing for a place by forwarding the place id, action and timestamp to the
 * places repository, returning the resulting Completable. Callers pack the three values into an
 * Args value object. The action travels as a raw string and is converted into a
 * BorderCrossedAction only when invoke runs.
 */
package com.dradario.familytracker.business.map.domain.usecase;

import com.dradario.familytracker.business.groups.domain.model.BorderCrossedAction;
import com.dradario.familytracker.business.groups.data.repository.PlacesRepository;
import io.reactivex.Completable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NotifyPlaceBorderCrossedUseCase implements Function1<NotifyPlaceBorderCrossedUseCase.Args, Completable> {

    /**
     * Immutable holder for the three call values. The constructor rejects a null placeId or
     * action, while the timestamp is a primitive and so always present.
     */
    public static final class Args {

        private final String placeId;
        private final String action;
        private final long timestamp;

        public Args(String placeId, String action, long timestamp) {
            Intrinsics.checkParameterIsNotNull(placeId, "placeId");
            Intrinsics.checkParameterIsNotNull(action, "action");
            this.placeId = placeId;
            this.action = action;
            this.timestamp = timestamp;
        }

        public final String getAction() {
            return action;
        }

        public final String getPlaceId() {
            return placeId;
        }

        public final long getTimestamp() {
            return timestamp;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                // Equal only when the other object is an Args with matching placeId and action,
                // both compared null-safely, and an identical timestamp.
                if ((obj instanceof Args) && Intrinsics.areEqual(this.placeId, ((Args) obj).placeId) && Intrinsics.areEqual(this.action, ((Args) obj).action)) {
                    if (this.timestamp == ((Args) obj).timestamp) {
                        return true;
                    }
                }
                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // Combines placeId, action and timestamp with the usual multiplier of 31, over the
            // same fields that equals compares, so equal Args produce equal hash codes.
            int hashCode = placeId != null ? placeId.hashCode() : 0;
            return ((hashCode * 31 + (action != null ? action.hashCode() : 0)) * 31
                    + Long.hashCode(timestamp));
        }

        @Override
        public String toString() {
            // Produces the form Args(placeId=..., action=..., timestamp=...), with the timestamp
            // printed as a raw number.
            return "Args(placeId=" + placeId + ", action=" + action + ", timestamp=" + timestamp + ")";
        }
    }

    private final PlacesRepository placesRepository;

    public NotifyPlaceBorderCrossedUseCase(PlacesRepository placesRepository) {
        Intrinsics.checkParameterIsNotNull(placesRepository, "placesRepository");
        this.placesRepository = placesRepository;
    }

    @Override
    public Completable invoke(Args args) {
        Intrinsics.checkParameterIsNotNull(args, "args");
        // The conversion happens on each call through BorderCrossedAction.Companion.fromValue, so
        // Args keeps only the raw string.
        return placesRepository.notifyBorderCrossed(args.getPlaceId(), BorderCrossedAction.Companion.fromValue(args.getAction()), args.getTimestamp());
    }
}
