/*
 * Gives access to places. Reads and change streams come from the local PlacesLocalDataSource,
 * while delete, create and border-crossing notices go only to the remote PlaceRepository. Of the
 * writes, only update touches both: it sends the place to the remote first and then stores the
 * same Place locally.
 */
package com.dradario.familytracker.business.groups.data.repository;

import com.dradario.familytracker.business.groups.data.local.datasource.PlacesLocalDataSource;
import com.dradario.familytracker.business.groups.domain.model.BorderCrossedAction;
import com.dradario.familytracker.business.groups.domain.model.Place;
import com.dradario.familytracker.business.groups.domain.model.PlaceArgs;
import com.dradario.familytracker.data.repository.PlaceRepository;

import io.reactivex.Completable;
import io.reactivex.functions.Function;
import io.reactivex.CompletableSource;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class PlacesRepository {

    private final PlacesLocalDataSource localDataSource;
    private final PlaceRepository remoteDataSource;

    public PlacesRepository(PlacesLocalDataSource localDataSource,
                     PlaceRepository remoteDataSource) {

        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
    }

    /**
     * One read of the cached places, while observe() below keeps emitting on changes.
     */
    public final Single<List<Place>> getFromCacheByGroupId(String groupId) {
        Intrinsics.checkParameterIsNotNull(groupId, "groupId");
        return localDataSource.getByGroupId(groupId);
    }

    /**
     * Nothing in this class loads remote places into the local store; places reach it here through
     * update, or through GroupsRepository.savePlaces.
     */
    public final Flowable<List<Place>> observe(String groupId) {
        Intrinsics.checkParameterIsNotNull(groupId, "groupId");
        return localDataSource.observe(groupId);
    }

    /**
     * Only the remote is asked to delete; the cached place stays until GroupsRepository.savePlaces
     * replaces that group's places.
     */
    public final Completable delete(String placeId) {
        Intrinsics.checkParameterIsNotNull(placeId, "placeId");
        return remoteDataSource.deletePlace(placeId);
    }

    /**
     * The timestamp is passed to the remote unchanged, and nothing local changes.
     */
    public final Completable notifyBorderCrossed(String placeId,
                                       BorderCrossedAction action,
                                       long timestamp) {
        Intrinsics.checkParameterIsNotNull(placeId, "placeId");
        Intrinsics.checkParameterIsNotNull(action, "action");
        return remoteDataSource.notifyPlaceAction(placeId, action, timestamp);
    }

    /**
     * The new place is not written locally; it reaches the cache only when a later group fetch
     * stores the remote places.
     */
    public final Completable create(String groupId, PlaceArgs args) {
        Intrinsics.checkParameterIsNotNull(groupId, "groupId");
        Intrinsics.checkParameterIsNotNull(args, "args");
        return remoteDataSource.createPlace(groupId, args);
    }

    public final Completable update(String placeId,
                          String groupId,
                          PlaceArgs args) {
        Intrinsics.checkParameterIsNotNull(placeId, "placeId");
        Intrinsics.checkParameterIsNotNull(groupId, "groupId");
        Intrinsics.checkParameterIsNotNull(args, "args");
        // The Place is built from args only when the chain runs. The local copy is written after
        // the remote updatePlace step.
        Completable completable = Single.fromCallable((Callable<Place>)(new PlaceCreateCallable(args, placeId, groupId))).flatMapCompletable((Function)(new Function<Place, CompletableSource>() {
            public final Completable apply(Place it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return remoteDataSource.updatePlace(it)
                        .andThen(localDataSource.update(it));
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(completable, "Single\n            .from\u2026update(it))\n            }");
        return completable;
    }

    /**
     * Returns a Maybe, so callers must handle the case where no element is emitted.
     */
    public final Maybe<Place> getFromCacheById(String placeId) {
        Intrinsics.checkParameterIsNotNull(placeId, "placeId");
        return localDataSource.getById(placeId);
    }
}
