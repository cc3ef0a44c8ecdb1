package com.dradario.familytracker.group.data.local.dao;

import com.dradario.familytracker.business.groups.data.local.entity.PlaceEntity;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

/**
 * The groups' places (table places), one row per place id. RoomPlacesLocalDataSource reads and
 * writes them through this DAO; PlaceDao_Impl is its Room implementation.
 */
public abstract class PlaceDao {
    public abstract Completable update(PlaceEntity place);

    public abstract Completable save(List<PlaceEntity> places);

    /** The group's places become the given ones: those the group no longer has are deleted. */
    public abstract Completable replaceByGroupId(String groupId, List<PlaceEntity> places);

    public abstract Single<List<PlaceEntity>> getByGroupId(String groupId);

    public abstract Maybe<PlaceEntity> getById(String placeId);

    public abstract Flowable<List<PlaceEntity>> observeByGroupId(String groupId);
}
