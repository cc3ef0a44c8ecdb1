/*
 * Supplies HistoryAnalytics by passing an Analyst from its provider to
 * MapModule.provideMapAnalytics. HistoryViewModelFactory takes a HistoryAnalytics provider as its
 * last input.
 */
package com.dradario.familytracker.di.viewmodel;

import analytics.core.Analyst;
import com.dradario.familytracker.analytics.history.HistoryAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory: the map and history analytics, through MapModule.provideMapAnalytics.
 */
public final class HistoryAnalyticsFactory implements Factory<HistoryAnalytics> {
  private final Provider<Analyst> analystProvider;

  public HistoryAnalyticsFactory(Provider<Analyst> analystProvider) {
    this.analystProvider = analystProvider;
  }

  @Override
  public HistoryAnalytics get() {
    // The Analyst is fetched again on every get, so no HistoryAnalytics is cached here.
    return proxy(analystProvider.get());
  }

  public static HistoryAnalyticsFactory create(Provider<Analyst> analystProvider) {
    return new HistoryAnalyticsFactory(analystProvider);
  }

  public static HistoryAnalytics proxy(Analyst analyst) {
    // A null from provideMapAnalytics throws NullPointerException with this message instead of
    // reaching the graph.
    return Preconditions.checkNotNull(MapModule.INSTANCE.provideMapAnalytics(analyst), "Cannot return null from a non-@Nullable @Provides method");
  }
}
