/*
 * Builds GeofenceAnalytics from an Analyst through DataModule.provideAnalyticsTracker. As a
 * result, geofence analytics rest on the same Analyst type that the analytics module produces.
 */
package com.dradario.familytracker.di2;

import analytics.core.Analyst;
import com.dradario.familytracker.analytics.GeofenceAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DataModule_ProvideAnalyticsTrackerFactory implements Factory<GeofenceAnalytics> {
  private final DataModule module;

  private final Provider<Analyst> analystProvider;

  public DataModule_ProvideAnalyticsTrackerFactory(DataModule module, Provider<Analyst> analystProvider) {
    this.module = module;
    this.analystProvider = analystProvider;
  }

  @Override
  public GeofenceAnalytics get() {
    // Every get() calls the module method again with a freshly resolved Analyst.
    return provideAnalyticsTracker(module, analystProvider.get());
  }

  public static DataModule_ProvideAnalyticsTrackerFactory create(DataModule module, Provider<Analyst> analystProvider) {
    return new DataModule_ProvideAnalyticsTrackerFactory(module, analystProvider);
  }

  public static GeofenceAnalytics provideAnalyticsTracker(DataModule instance, Analyst analyst) {
    // A null result from the module fails here with a NullPointerException and the quoted message.
    return Preconditions.checkNotNull(instance.provideAnalyticsTracker(analyst), "Cannot return null from a non-@Nullable @Provides method");
  }
}
