/*
 * Supplies the GeofencingPendingIntentProvider to the dependency graph by calling the held
 * DataSourceModule's provideLocationSource on every get. The static provideLocationSource does the
 * work and can be called without a factory instance. If the module returns null, it throws a
 * NullPointerException with the check's message instead of handing the null on.
 */
package com.dradario.familytracker.di2;

import com.dradario.familytracker.geofencing2.GeofencingPendingIntentProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataSourceModule_ProvideLocationSourceFactory implements Factory<GeofencingPendingIntentProvider> {
  private final DataSourceModule module;

  public DataSourceModule_ProvideLocationSourceFactory(DataSourceModule module) {
    this.module = module;
  }

  @Override
  public GeofencingPendingIntentProvider get() {
    return provideLocationSource(module);
  }

  public static DataSourceModule_ProvideLocationSourceFactory create(DataSourceModule module) {
    return new DataSourceModule_ProvideLocationSourceFactory(module);
  }

  public static GeofencingPendingIntentProvider provideLocationSource(DataSourceModule instance) {
    return Preconditions.checkNotNull(instance.provideLocationSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
