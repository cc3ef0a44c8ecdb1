/*
 * Keeps this device's freshest sent location as a single row through the profile location DAO,
 * turning rows into ProfileLocation on the way out and back into rows on the way in. All work runs
 * on the IO scheduler.
 */
package com.dradario.familytracker.location.datasource;

import com.dradario.familytracker.data.dao.ProfileLocationDao;
import com.dradario.familytracker.history.data.ProfileLocationEntity;
import com.dradario.familytracker.history.data.ProfileLocationMapperKt;
import com.dradario.familytracker.map.model.LocationMapperKt;
import com.dradario.familytracker.map.model.ProfileLocation;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

/**
 * The freshest sent location over the Room DAO of profile locations.
 */
public final class LocationDataSourceImpl implements LocationDataSource {
    private final ProfileLocationDao dao;

    public LocationDataSourceImpl(ProfileLocationDao dao) {
        Intrinsics.checkParameterIsNotNull(dao, "dao");
        this.dao = dao;
    }

    @Override
    public Maybe<ProfileLocation> getTheFreshest() {
        // map converts only a row that exists; with no row the Maybe completes empty and the
        // mapper is never called.
        return dao.getTheFreshest().map(ProfileLocationMapperKt::toProfileLocation).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<ProfileLocation> observeTheFreshest() {
        // Each new row the DAO emits is mapped in turn, so observers see ProfileLocation values,
        // not entities.
        return dao.observeTheFreshest().map(ProfileLocationMapperKt::toProfileLocation).subscribeOn(Schedulers.io());
    }

    @Override
    public Completable saveTheFreshest(ProfileLocation location) {
        Intrinsics.checkParameterIsNotNull(location, "location");
        // The entity is built with SendState.SENT, so anything saved here counts as already sent;
        // the DAO call runs only once the Completable is subscribed.
        return dao.removeOthers(LocationMapperKt.toProfileLocationEntity(location, ProfileLocationEntity.SendState.SENT))
                .subscribeOn(Schedulers.io());
    }
}
