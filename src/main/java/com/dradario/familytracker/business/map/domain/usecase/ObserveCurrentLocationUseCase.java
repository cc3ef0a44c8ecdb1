/*
 * Streams the freshest profile location and skips consecutive readings that sit at the same
 * latitude and longitude as the one before.
 */
package com.dradario.familytracker.business.map.domain.usecase;

import com.dradario.familytracker.business.map.data.repository.ProfileLocationRepository;
import com.dradario.familytracker.map.model.ProfileLocation;
import io.reactivex.Observable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ObserveCurrentLocationUseCase implements Function0<Observable<ProfileLocation>> {

    private final ProfileLocationRepository repository;

    public ObserveCurrentLocationUseCase(ProfileLocationRepository repository) {
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        this.repository = repository;
    }

    @Override
    public Observable<ProfileLocation> invoke() {
        // ProfileLocationComparator looks only at coordinates, so a new reading at the same point
        // is dropped even if its other fields differ. The stream is then converted into an
        // Observable.
        Observable<ProfileLocation> observable = repository.observeTheFreshestLocation()
                .distinctUntilChanged(ProfileLocationComparator.INSTANCE)
                .toObservable();
        Intrinsics.checkExpressionValueIsNotNull(observable, "repository.observeTheFre…          .toObservable()");
        return observable;
    }
}
