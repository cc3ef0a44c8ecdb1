/*
 * Exposes only the static provideUseCase, which passes a location data source, an uploader and a
 * pending-items source to DataSourceModule.provideRepository and returns its
 * ProfileLocationRepository. The class is abstract and has no get(), so callers must supply all
 * three inputs themselves.
 */
package com.dradario.familytracker.di2;

import com.dradario.familytracker.location.datasource.LocationDataSource;
import com.dradario.familytracker.location.datasource.PendingItemsDataSource;
import com.dradario.familytracker.business.map.data.remote.datasource.LocationUploader;
import com.dradario.familytracker.business.map.data.repository.ProfileLocationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvideUseCaseFactory implements Factory<ProfileLocationRepository> {
    public static ProfileLocationRepository provideUseCase(DataSourceModule dataSourceModule, LocationDataSource locationDataSource, LocationUploader locationUploader, PendingItemsDataSource pendingItemsDataSource) {
        // The three arguments go to the module in the same order they arrive.
        ProfileLocationRepository provideRepository = dataSourceModule.provideRepository(locationDataSource, locationUploader, pendingItemsDataSource);
        // Throws NullPointerException with this message if the module returns null.
        Preconditions.checkNotNull(provideRepository, "Cannot return null from a non-@Nullable @Provides method");
        return provideRepository;
    }

}
