/*
 * Exposes only the static provideGeofence, which asks DataSourceModule.provideRemoteDataSource for
 * a LocationUploader built on the given API service. It throws NullPointerException if the module
 * returns null. The class is abstract and defines no get(), so only the static method is usable.
 */
package com.dradario.familytracker.di2;

import com.dradario.familytracker.business.map.data.remote.api.LocationApiService;
import com.dradario.familytracker.business.map.data.remote.datasource.LocationUploader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvideGeofenceFactory implements Factory<LocationUploader> {
    public static LocationUploader provideGeofence(DataSourceModule dataSourceModule, LocationApiService locationApi) {
        LocationUploader provideRemoteDataSource = dataSourceModule.provideRemoteDataSource(locationApi);
        Preconditions.checkNotNull(provideRemoteDataSource, "Cannot return null from a non-@Nullable @Provides method");
        return provideRemoteDataSource;
    }
}
