/*
 * Yields the Analyst by calling provideAnalyst on a held AnalyticsModule, passing an Application,
 * a SessionNumberProvider and an AnalyticsTracker. The same module object is reused for every
 * get(), so any state it holds is shared by every Analyst built here. Several factories in this
 * package take an Analyst Provider, so they all depend on this type.
 */
package com.dradario.familytracker.di2;

import analytics.core.Analyst;
import analytics.session.SessionNumberProvider;
import android.app.Application;
import com.dradario.familytracker.common.business.analytics.AnalyticsTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalyticsModule_ProvideAnalystFactory implements Factory<Analyst> {
  /**
   * Stored as an instance rather than a Provider, because provideAnalyst is an instance method and
   * the module must therefore exist before the first get().
   */
  private final AnalyticsModule module;

  private final Provider<Application> appProvider;

  private final Provider<SessionNumberProvider> sessionNumberProviderProvider;

  private final Provider<AnalyticsTracker> amplitudeAnalyticsProvider;

  public AnalyticsModule_ProvideAnalystFactory(AnalyticsModule module, Provider<Application> appProvider, Provider<SessionNumberProvider> sessionNumberProviderProvider, Provider<AnalyticsTracker> amplitudeAnalyticsProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.sessionNumberProviderProvider = sessionNumberProviderProvider;
    this.amplitudeAnalyticsProvider = amplitudeAnalyticsProvider;
  }

  @Override
  public Analyst get() {
    // The Providers resolve left to right: the application, then the session number source, then
    // the tracker.
    return provideAnalyst(module, appProvider.get(), sessionNumberProviderProvider.get(), amplitudeAnalyticsProvider.get());
  }

  public static AnalyticsModule_ProvideAnalystFactory create(AnalyticsModule module, Provider<Application> appProvider, Provider<SessionNumberProvider> sessionNumberProviderProvider, Provider<AnalyticsTracker> amplitudeAnalyticsProvider) {
    return new AnalyticsModule_ProvideAnalystFactory(module, appProvider, sessionNumberProviderProvider, amplitudeAnalyticsProvider);
  }

  /**
   * Static form that takes the module explicitly, so it can be called with already-resolved
   * arguments. A null result becomes a NullPointerException with the quoted message.
   */
  public static Analyst provideAnalyst(AnalyticsModule instance, Application app, SessionNumberProvider sessionNumberProvider, AnalyticsTracker amplitudeAnalytics) {
    return Preconditions.checkNotNull(instance.provideAnalyst(app, sessionNumberProvider, amplitudeAnalytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
