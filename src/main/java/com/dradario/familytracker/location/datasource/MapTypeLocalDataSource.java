package com.dradario.familytracker.location.datasource;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * The map type the user chose (one of Google Maps' MAP_TYPE_* values).
 */
public interface MapTypeLocalDataSource {

    Single<Integer> get();

    /** Keeps this type and emits it. */
    Single<Integer> saveMapType(int type);

    Completable clearMapType();
}
