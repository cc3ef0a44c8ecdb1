/*
 * Chains three clean-up steps in a fixed order. First every database table is cleared on the io
 * scheduler, then the stored map type, then the profile's local cache. Nothing happens until the
 * returned Completable is subscribed.
 */
package com.dradario.familytracker.cache;

import com.dradario.familytracker.business.map.data.repository.MapTypeRepository;
import com.dradario.familytracker.db.TrackerDatabase;
import com.dradario.familytracker.photo.picker.CacheCleaner;
import com.dradario.familytracker.photo.picker.ProfileLocalRepository;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forgets what the previous profile left on the device: the database, the chosen map type and the
 * allow-location flag.
 */
public final class AppCacheCleaner implements CacheCleaner {
    private final TrackerDatabase database;
    private final MapTypeRepository mapTypeRepository;
    private final ProfileLocalRepository profileLocalRepository;

    public AppCacheCleaner(TrackerDatabase database, MapTypeRepository mapTypeRepository, ProfileLocalRepository profileLocalRepository) {
        Intrinsics.checkParameterIsNotNull(database, "database");
        Intrinsics.checkParameterIsNotNull(mapTypeRepository, "mapTypeRepository");
        Intrinsics.checkParameterIsNotNull(profileLocalRepository, "profileLocalRepository");
        this.database = database;
        this.mapTypeRepository = mapTypeRepository;
        this.profileLocalRepository = profileLocalRepository;
    }

    @Override
    public Completable clearCache() {
        // andThen starts each step only after the previous one completes. If clearing the database
        // fails, the map type and the profile cache are left as they were and the error reaches
        // the subscriber. subscribeOn keeps the blocking table clear off the caller's thread.
        return Completable.fromAction(database::clearAllTables).subscribeOn(Schedulers.io())
                .andThen(mapTypeRepository.clearMapType())
                .andThen(profileLocalRepository.clearCache());
    }
}
