/*
 * Exposes the location history repository's observed list of LocationDebug entries as an RxJava
 * Observable, through a Kotlin no-argument function.
 */
package com.dradario.familytracker.business.map.domain.usecase;

import com.dradario.familytracker.business.map.data.repository.LocationHistoryRepository;
import com.dradario.familytracker.map.model.LocationDebug;
import io.reactivex.Observable;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ObserveLocationsUseCase implements Function0<Observable<List<LocationDebug>>> {
    private final LocationHistoryRepository locationHistoryRepository;

    public ObserveLocationsUseCase(LocationHistoryRepository locationHistoryRepository) {
        Intrinsics.checkParameterIsNotNull(locationHistoryRepository, "repository");
        this.locationHistoryRepository = locationHistoryRepository;
    }

    @Override
    public Observable<List<LocationDebug>> invoke() {
        // toObservable converts the repository's reactive type, so callers always receive an
        // Observable. checkExpressionValueIsNotNull then throws at once if the converted result is
        // null.
        Observable<List<LocationDebug>> observable = this.locationHistoryRepository.observe().toObservable();
        Intrinsics.checkExpressionValueIsNotNull(observable, "repository.observe().toObservable()");
        return observable;
    }
}
