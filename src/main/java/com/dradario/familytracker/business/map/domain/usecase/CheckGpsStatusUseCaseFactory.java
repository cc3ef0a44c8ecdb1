/*
 * Dagger factory that creates CheckGpsStatusUseCase instances, pulling a GpsStatusChecker from the
 * stored provider each time get() is called.
 */
package com.dradario.familytracker.business.map.domain.usecase;

import com.dradario.familytracker.geofencing2.GpsStatusChecker;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CheckGpsStatusUseCaseFactory implements Factory<CheckGpsStatusUseCase> {
    private final Provider<GpsStatusChecker> gpsStatusCheckerProvider;

    public CheckGpsStatusUseCaseFactory(Provider<GpsStatusChecker> gpsStatusCheckerProvider) {
        this.gpsStatusCheckerProvider = gpsStatusCheckerProvider;
    }

    @Override
    public CheckGpsStatusUseCase get() {
        // The provider is read on each call, so repeated get() calls return distinct use case
        // objects.
        return newInstance(this.gpsStatusCheckerProvider.get());
    }

    public static CheckGpsStatusUseCaseFactory newInstance(Provider<GpsStatusChecker> gpsStatusCheckerProvider) {
        return new CheckGpsStatusUseCaseFactory(gpsStatusCheckerProvider);
    }

    /**
     * Static helper that get() goes through. It also lets callers build the use case without a
     * factory.
     */
    public static CheckGpsStatusUseCase newInstance(GpsStatusChecker gpsStatusChecker) {
        return new CheckGpsStatusUseCase(gpsStatusChecker);
    }
}
