package com.dradario.familytracker.business.groups.data.repository;

import com.dradario.familytracker.business.groups.data.local.datasource.PlacesLocalDataSource;
import com.dradario.familytracker.business.groups.domain.model.BorderCrossedAction;
import com.dradario.familytracker.business.groups.domain.model.Place;
import com.dradario.familytracker.business.groups.domain.model.PlaceArgs;
import com.dradario.familytracker.data.repository.PlaceRepository;

import j.b.b;
import j.b.e0.i_2;
import j.b.f_2;
import j.b.h_2;
import j.b.l_2;
import j.b.w;

import java.util.List;
import java.util.concurrent.Callable;

import l.j0.d.k_2;

public final class PlacesRepository {

    private final PlacesLocalDataSource localDataSource;
    private final PlaceRepository remoteDataSource;

    public PlacesRepository(PlacesLocalDataSource localDataSource,
                     PlaceRepository remoteDataSource) {

        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
    }

    /**
     * Reads through localDataSource.observe, while observe() below reads through getByGroupId.
     */
    public final w<List<Place>> getFromCacheByGroupId(String groupId) {
        k_2.b(groupId, "groupId");
        return (w)localDataSource.observe(groupId);
    }

    public final h_2<List<Place>> observe(String groupId) {
        k_2.b(groupId, "groupId");
        return (h_2)localDataSource.getByGroupId(groupId);
    }

    /**
     * Remote only. The local places store is not touched here.
     */
    public final b delete(String placeId) {
        k_2.b(placeId, "placeId");
        return remoteDataSource.deletePlace(placeId);
    }

    /**
     * The timestamp is passed to the remote unchanged.
     */
    public final b notifyBorderCrossed(String placeId,
                                       BorderCrossedAction action,
                                       long timestamp) {
        k_2.b(placeId, "placeId");
        k_2.b(action, "action");
        return remoteDataSource.notifyPlaceAction(placeId, action, timestamp);
    }

    /**
     * Remote only. The new place is not written to the local store here.
     */
    public final b create(String groupId, PlaceArgs args) {
        k_2.b(groupId, "groupId");
        k_2.b(args, "args");
        return remoteDataSource.addPlace(groupId, args);
    }

    public final b update(String placeId,
                          String groupId,
                          PlaceArgs args) {
        k_2.b(placeId, "placeId");
        k_2.b(groupId, "groupId");
        k_2.b(args, "args");
        // The Place is built from args only when the chain runs. The local copy is written after
        // the remote createPlace step.
        b completable = w.b((Callable)(new PlaceCreateCallable(args, placeId, groupId))).b((i_2)(new i_2<Place, f_2>() {
            public final b apply(Place it) {
                k_2.b(it, "it");
                return remoteDataSource.createPlace(it)
                        .a(localDataSource.update(it));
            }
        }));
        k_2.a(completable, "Single\n            .from\u2026update(it))\n            }");
        return completable;
    }

    public final l_2<Place> getFromCacheById(String placeId) {
        k_2.b(placeId, "placeId");
        return localDataSource.getById(placeId);
    }
}
