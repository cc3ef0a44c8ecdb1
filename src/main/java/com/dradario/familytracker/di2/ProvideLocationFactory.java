/*
 * Exposes only the static provideLocation, which returns DataSourceModule.provideLocationProvider
 * as a RouteBuilder and throws NullPointerException on null. The class is abstract with no get().
 */
package com.dradario.familytracker.di2;

import com.dradario.familytracker.location.route.RouteBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvideLocationFactory implements Factory<RouteBuilder> {
    public static RouteBuilder provideLocation(DataSourceModule dataSourceModule) {
        RouteBuilder provideLocationProvider = dataSourceModule.provideLocationProvider();
        Preconditions.checkNotNull(provideLocationProvider, "Cannot return null from a non-@Nullable @Provides method");
        return provideLocationProvider;
    }

}
