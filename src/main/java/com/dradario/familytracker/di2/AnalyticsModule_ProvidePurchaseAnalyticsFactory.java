/*
 * Combines a PurchaseAnalyst and an Analyst into PurchaseAnalytics through
 * providePurchaseAnalytics on the held module. A PurchaseAnalyst is itself built from an Analyst,
 * so resolving this factory reaches the Analyst type twice: once directly and once through the
 * PurchaseAnalyst Provider. Whether those two are the same object depends on how the bindings are
 * scoped.
 */
package com.dradario.familytracker.di2;

import analytics.core.Analyst;
import analytics.purchase.PurchaseAnalyst;
import com.dradario.familytracker.analytics2.PurchaseAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalyticsModule_ProvidePurchaseAnalyticsFactory implements Factory<PurchaseAnalytics> {
  private final AnalyticsModule module;

  private final Provider<PurchaseAnalyst> purchaseAnalystProvider;

  private final Provider<Analyst> analystProvider;

  public AnalyticsModule_ProvidePurchaseAnalyticsFactory(AnalyticsModule module, Provider<PurchaseAnalyst> purchaseAnalystProvider, Provider<Analyst> analystProvider) {
    this.module = module;
    this.purchaseAnalystProvider = purchaseAnalystProvider;
    this.analystProvider = analystProvider;
  }

  @Override
  public PurchaseAnalytics get() {
    // Resolution order follows the arguments: the PurchaseAnalyst first, then the Analyst.
    return providePurchaseAnalytics(module, purchaseAnalystProvider.get(), analystProvider.get());
  }

  public static AnalyticsModule_ProvidePurchaseAnalyticsFactory create(AnalyticsModule module, Provider<PurchaseAnalyst> purchaseAnalystProvider, Provider<Analyst> analystProvider) {
    return new AnalyticsModule_ProvidePurchaseAnalyticsFactory(module, purchaseAnalystProvider, analystProvider);
  }

  public static PurchaseAnalytics providePurchaseAnalytics(AnalyticsModule instance, PurchaseAnalyst purchaseAnalyst, Analyst analyst) {
    // Rejects a null module result with a NullPointerException carrying the quoted message.
    return Preconditions.checkNotNull(instance.providePurchaseAnalytics(purchaseAnalyst, analyst), "Cannot return null from a non-@Nullable @Provides method");
  }
}
