/*
 * Dagger factory that creates LocationPermissionUseCase objects around a LocationPermissionHandler
 * supplied by a provider.
 */
package com.dradario.familytracker.business.map.domain.usecase;

import com.dradario.familytracker.geofencing2.LocationPermissionHandler;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LocationPermissionUseCaseFactory implements Factory<LocationPermissionUseCase> {
    private final Provider<LocationPermissionHandler> locationPermissionHandlerProvider;

    public LocationPermissionUseCaseFactory(Provider<LocationPermissionHandler> locationPermissionHandlerProvider) {
        this.locationPermissionHandlerProvider = locationPermissionHandlerProvider;
    }

    @Override
    public LocationPermissionUseCase get() {
        // Returns a new use case on every call; the handler inside is whatever the provider
        // returns at that moment.
        return newInstance(this.locationPermissionHandlerProvider.get());
    }

    /**
     * Builds the factory itself from a provider, whereas the overload below builds the use case
     * directly from a handler.
     */
    public static LocationPermissionUseCaseFactory newInstance(Provider<LocationPermissionHandler> locationPermissionHandlerProvider) {
        return new LocationPermissionUseCaseFactory(locationPermissionHandlerProvider);
    }

    public static LocationPermissionUseCase newInstance(LocationPermissionHandler locationPermissionHandler) {
        return new LocationPermissionUseCase(locationPermissionHandler);
    }
}
