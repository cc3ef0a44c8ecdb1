/*
 * Produces a live list of geofencing debug entries, each pairing one stored debug record with the
 * name of its place. Every time the DAO emits its full set of records, each record's place is
 * looked up in the places cache by id. Each place found is mapped through
 * GeofencingDebugEntityMapper, and the results are gathered into one list that is emitted
 * downstream.
 */
package com.dradario.familytracker.business.map.domain.usecase;

import com.dradario.familytracker.business.groups.data.repository.PlacesRepository;
import com.dradario.familytracker.data.dao.GeofencingDebugDao;
import com.dradario.familytracker.history.data.GeofencingDebugEntity;
import com.dradario.familytracker.map.model.GeofencingDebug;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ObserveGeofencingDebugUseCase implements Function0<Observable<List<GeofencingDebug>>> {

    private final GeofencingDebugDao geofencingDebugDao;
    private final PlacesRepository placesRepository;

    public ObserveGeofencingDebugUseCase(GeofencingDebugDao geofencingDebugDao, PlacesRepository placesRepository) {
        Intrinsics.checkParameterIsNotNull(geofencingDebugDao, "geofencingDebugDao");
        Intrinsics.checkParameterIsNotNull(placesRepository, "placesRepository");
        this.geofencingDebugDao = geofencingDebugDao;
        this.placesRepository = placesRepository;
    }

    @Override
    public Observable<List<GeofencingDebug>> invoke() {
        Observable observable = geofencingDebugDao.observeAll()
                .toObservable()
                .flatMapSingle(new Function<List<GeofencingDebugEntity>, Single<List<GeofencingDebug>>>() {
                    @Override
                    public Single<List<GeofencingDebug>> apply(List<GeofencingDebugEntity> it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");

                        return Observable.fromIterable(it)
                                .flatMapMaybe(new Function<GeofencingDebugEntity, Maybe<GeofencingDebug>>() {
                                    @Override
                                    public Maybe<GeofencingDebug> apply(GeofencingDebugEntity entity) {
                                        Intrinsics.checkParameterIsNotNull(entity, "entity");

                                        PlacesRepository placesRepository = ObserveGeofencingDebugUseCase.this.placesRepository;

                                        // The lookup uses only the places cache, keyed by the
                                        // record's place id.
                                        return placesRepository.getFromCacheById(entity.getPlaceId())
                                                .map(new GeofencingDebugEntityMapper(entity));
                                    }
                                }).toList();
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull(observable, "geofencingDebugDao.obser…  .toList()\n            }");
        return observable;
    }
}
