/*
 * Builds ApplyLocationFeatureUseCase objects for Dagger from a stored provider of the permission
 * handler, either through get() or through the static newInstance helpers.
 */
package com.dradario.familytracker.business.map.domain.usecase;

import com.dradario.familytracker.geofencing2.LocationPermissionHandler;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApplyLocationFeatureUseCaseFactory implements Factory<ApplyLocationFeatureUseCase> {
    private final Provider<LocationPermissionHandler> locationPermissionHandlerProvider;

    public ApplyLocationFeatureUseCaseFactory(Provider<LocationPermissionHandler> locationPermissionHandlerProvider) {
        this.locationPermissionHandlerProvider = locationPermissionHandlerProvider;
    }

    @Override
    public ApplyLocationFeatureUseCase get() {
        // The provider is asked on every call, so each get() returns a new use case. Whether the
        // handler inside is shared depends on the provider's scope.
        return newInstance(this.locationPermissionHandlerProvider.get());
    }

    public static ApplyLocationFeatureUseCaseFactory newInstance(Provider<LocationPermissionHandler> locationPermissionHandlerProvider) {
        return new ApplyLocationFeatureUseCaseFactory(locationPermissionHandlerProvider);
    }

    /**
     * This overload is chosen by argument type. It skips the factory and builds the use case
     * directly from a handler.
     */
    public static ApplyLocationFeatureUseCase newInstance(LocationPermissionHandler locationPermissionHandler) {
        return new ApplyLocationFeatureUseCase(locationPermissionHandler);
    }
}
