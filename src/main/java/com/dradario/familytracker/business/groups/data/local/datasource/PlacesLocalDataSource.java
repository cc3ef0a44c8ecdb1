package com.dradario.familytracker.business.groups.data.local.datasource;

import com.dradario.familytracker.business.groups.domain.model.Place;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

public interface PlacesLocalDataSource {

    Completable update(Place place);

    Completable save(List<Place> places);

    /** Stores the group's places as the server has them, dropping the ones it no longer has. */
    Completable replace(String groupId, List<Place> places);

    /**
     * Returns a Maybe, so an unknown id completes empty instead of failing.
     */
    Maybe<Place> getById(String placeId);

    Single<List<Place>> getByGroupId(String groupId);

    /**
     * Stream of the group's places rather than a single read.
     */
    Flowable<List<Place>> observe(String groupId);
}
