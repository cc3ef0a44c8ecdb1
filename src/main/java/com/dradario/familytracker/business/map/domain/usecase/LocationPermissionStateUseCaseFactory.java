/*
 * Dagger factory that builds LocationPermissionStateUseCase objects from a
 * LocationPermissionHandler provider.
 */
package com.dradario.familytracker.business.map.domain.usecase;

import com.dradario.familytracker.geofencing2.LocationPermissionHandler;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LocationPermissionStateUseCaseFactory implements Factory<LocationPermissionStateUseCase> {
    private final Provider<LocationPermissionHandler> locationPermissionHandlerProvider;

    public LocationPermissionStateUseCaseFactory(Provider<LocationPermissionHandler> locationPermissionHandlerProvider) {
        this.locationPermissionHandlerProvider = locationPermissionHandlerProvider;
    }

    @Override
    public LocationPermissionStateUseCase get() {
        // Resolves the handler on each call and wraps it in a new use case. Two get() calls give
        // two objects, and whether they share one handler depends on the provider.
        return newInstance(this.locationPermissionHandlerProvider.get());
    }

    public static LocationPermissionStateUseCaseFactory newInstance(Provider<LocationPermissionHandler> locationPermissionHandlerProvider) {
        return new LocationPermissionStateUseCaseFactory(locationPermissionHandlerProvider);
    }

    /**
     * Plain constructor path, picked over the provider overload by argument type.
     */
    public static LocationPermissionStateUseCase newInstance(LocationPermissionHandler locationPermissionHandler) {
        return new LocationPermissionStateUseCase(locationPermissionHandler);
    }
}
