/*
 * Implements the places store on top of a PlaceDao: each method converts between domain Place and
 * PlaceEntity and returns the DAO's Rx result with subscribeOn(Schedulers.io()), so the DAO work
 * starts on an I/O thread once subscribed. Writes map places to entities before calling the DAO,
 * and reads map the DAO's emissions back through the shared mapper instances. Nothing reaches the
 * database until the returned Completable, Single, Maybe or Flowable is subscribed.
 */
package com.dradario.familytracker.business.groups.data.local.datasource;

import com.dradario.familytracker.group.data.local.dao.PlaceDao;
import com.dradario.familytracker.business.groups.data.local.entity.PlaceEntity;
import com.dradario.familytracker.business.groups.domain.model.Place;
import com.dradario.familytracker.business.groups.domain.model.PlaceEntityMapperKt;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public final class RoomPlacesLocalDataSource implements PlacesLocalDataSource {

    private final PlaceDao placesDao;

    public RoomPlacesLocalDataSource(PlaceDao placesDao) {
        this.placesDao = placesDao;
    }

    @Override
    public Completable update(Place place) {
        return placesDao
                .update(PlaceEntityMapperKt.toPlaceEntity(place))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Completable save(List<Place> places) {
        // The entity list is built eagerly on the calling thread when save is called, not on
        // subscription; only the DAO write moves to the I/O scheduler.
        List<PlaceEntity> placeEntities = new ArrayList<>(places.size());
        for (Place place : places) {
            placeEntities.add(PlaceEntityMapperKt.toPlaceEntity(place));
        }
        return placesDao
                .save(placeEntities)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Completable replace(String groupId, List<Place> places) {
        // Same eager conversion as save, done before the Completable is created.
        List<PlaceEntity> placeEntities = new ArrayList<>(places.size());
        for (Place place : places) {
            placeEntities.add(PlaceEntityMapperKt.toPlaceEntity(place));
        }
        return placesDao
                .replaceByGroupId(groupId, placeEntities)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<List<Place>> getByGroupId(String groupId) {
        return placesDao
                .getByGroupId(groupId)
                .map(PlacesForGroupMapper.INSTANCE)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Maybe<Place> getById(String placeId) {
        // map runs only when the Maybe emits, so a missing row completes empty without calling the
        // mapper.
        return placesDao
                .getById(placeId)
                .map(PlaceMapper.INSTANCE)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<List<Place>> observe(String groupId) {
        // Each emission of the DAO's stream is converted into a fresh domain list.
        return placesDao
                .observeByGroupId(groupId)
                .map(PlaceListMapper.INSTANCE)
                .subscribeOn(Schedulers.io());
    }
}
