package com.dradario.familytracker.location.datasource;

import com.dradario.familytracker.map.model.ProfileLocation;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;

/**
 * Keeps the freshest location this device has sent.
 */
public interface LocationDataSource {

    Maybe<ProfileLocation> getTheFreshest();

    Flowable<ProfileLocation> observeTheFreshest();

    /** Keeps this location as the freshest sent one, in place of any other. */
    Completable saveTheFreshest(ProfileLocation location);
}
