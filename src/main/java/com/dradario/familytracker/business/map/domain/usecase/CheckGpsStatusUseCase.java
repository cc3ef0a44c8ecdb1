/*
 * Exposes a GPS status check as a Kotlin no-argument function that returns an RxJava Completable.
 */
package com.dradario.familytracker.business.map.domain.usecase;

import com.dradario.familytracker.geofencing2.GpsStatusChecker;
import io.reactivex.Completable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CheckGpsStatusUseCase implements Function0<Completable> {
    private final GpsStatusChecker gpsStatusChecker;

    public CheckGpsStatusUseCase(GpsStatusChecker gpsStatusChecker) {
        Intrinsics.checkParameterIsNotNull(gpsStatusChecker, "gpsStatusChecker");
        this.gpsStatusChecker = gpsStatusChecker;
    }

    @Override
    public Completable invoke() {
        // The checker's Completable is passed back unwrapped, so its completion or error reaches
        // the caller unchanged.
        return this.gpsStatusChecker.check();
    }
}
