/*
 * Builds a PurchaseAnalyst from an Application and an Analyst through providePurchaseAnalyst on
 * the held AnalyticsModule. Its Analyst input is the type AnalyticsModule_ProvideAnalystFactory
 * yields. Its output is the type that the purchase analytics and purchase logger factories
 * consume.
 */
package com.dradario.familytracker.di2;

import analytics.core.Analyst;
import analytics.purchase.PurchaseAnalyst;
import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalyticsModule_ProvidePurchaseAnalystFactory implements Factory<PurchaseAnalyst> {
  private final AnalyticsModule module;

  private final Provider<Application> appProvider;

  private final Provider<Analyst> analystProvider;

  public AnalyticsModule_ProvidePurchaseAnalystFactory(AnalyticsModule module, Provider<Application> appProvider, Provider<Analyst> analystProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.analystProvider = analystProvider;
  }

  @Override
  public PurchaseAnalyst get() {
    // Each get() resolves both Providers and calls the module again; no result is kept.
    return providePurchaseAnalyst(module, appProvider.get(), analystProvider.get());
  }

  public static AnalyticsModule_ProvidePurchaseAnalystFactory create(AnalyticsModule module, Provider<Application> appProvider, Provider<Analyst> analystProvider) {
    return new AnalyticsModule_ProvidePurchaseAnalystFactory(module, appProvider, analystProvider);
  }

  public static PurchaseAnalyst providePurchaseAnalyst(AnalyticsModule instance, Application app, Analyst analyst) {
    // If the module returns null, a NullPointerException with the quoted message is thrown.
    return Preconditions.checkNotNull(instance.providePurchaseAnalyst(app, analyst), "Cannot return null from a non-@Nullable @Provides method");
  }
}
