/*
 * Adapts a PurchaseAnalyst into the PurchaseEventSink type from the com.dradario.inapplibrary
 * package by calling providePurchaseLogger on the held AnalyticsModule. Its only dependency is a
 * PurchaseAnalyst, the type produced by the purchase analyst factory.
 */
package com.dradario.familytracker.di2;

import analytics.purchase.PurchaseAnalyst;
import com.dradario.inapplibrary.analytics.PurchaseEventSink;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalyticsModule_ProvidePurchaseLoggerFactory implements Factory<PurchaseEventSink> {
  private final AnalyticsModule module;

  private final Provider<PurchaseAnalyst> purchaseAnalystProvider;

  public AnalyticsModule_ProvidePurchaseLoggerFactory(AnalyticsModule module, Provider<PurchaseAnalyst> purchaseAnalystProvider) {
    this.module = module;
    this.purchaseAnalystProvider = purchaseAnalystProvider;
  }

  @Override
  public PurchaseEventSink get() {
    // Resolves the PurchaseAnalyst anew on each call; this factory keeps no sink between calls.
    return providePurchaseLogger(module, purchaseAnalystProvider.get());
  }

  public static AnalyticsModule_ProvidePurchaseLoggerFactory create(AnalyticsModule module, Provider<PurchaseAnalyst> purchaseAnalystProvider) {
    return new AnalyticsModule_ProvidePurchaseLoggerFactory(module, purchaseAnalystProvider);
  }

  public static PurchaseEventSink providePurchaseLogger(AnalyticsModule instance, PurchaseAnalyst purchaseAnalyst) {
    // A null sink from the module is turned into a NullPointerException carrying the quoted
    // message.
    return Preconditions.checkNotNull(instance.providePurchaseLogger(purchaseAnalyst), "Cannot return null from a non-@Nullable @Provides method");
  }
}
