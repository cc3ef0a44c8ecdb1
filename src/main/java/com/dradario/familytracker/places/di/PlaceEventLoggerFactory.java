/*
 * Supplies a PlaceEventLogger by passing the Analyst from its provider to
 * PlacesModule.providePlaceEventLogger; get() delegates to the static provide, which throws on a
 * null result.
 */
package com.dradario.familytracker.places.di;

import analytics.core.Analyst;
import com.dradario.familytracker.places.analytics.PlaceEventLogger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for PlacesModule.providePlaceEventLogger.
 */
public final class PlaceEventLoggerFactory implements Factory<PlaceEventLogger> {
  private final Provider<Analyst> analystProvider;

  public PlaceEventLoggerFactory(Provider<Analyst> analystProvider) {
    this.analystProvider = analystProvider;
  }

  @Override
  public PlaceEventLogger get() {
    // The Analyst is fetched on each call, so nothing is built when the factory is created.
    return provide(analystProvider.get());
  }

  public static PlaceEventLoggerFactory create(Provider<Analyst> analystProvider) {
    return new PlaceEventLoggerFactory(analystProvider);
  }

  public static PlaceEventLogger provide(Analyst analyst) {
    return Preconditions.checkNotNull(PlacesModule.INSTANCE.providePlaceEventLogger(analyst), "Cannot return null from a non-@Nullable @Provides method");
  }
}
