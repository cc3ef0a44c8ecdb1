/*
 * Dagger factory that builds a PremiumPromoAnalytics. It resolves an Analyst and a
 * PurchaseAnalytics from its providers and hands them to PremiumPromoModule.
 */
package com.dradario.familytracker.premiumpromo.di;

import analytics.core.Analyst;
import com.dradario.familytracker.analytics2.PurchaseAnalytics;
import com.dradario.familytracker.premiumpromo.analytics.PremiumPromoAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PremiumPromoAnalyticsFactory implements Factory<PremiumPromoAnalytics> {
  private final Provider<Analyst> analystProvider;

  private final Provider<PurchaseAnalytics> purchaseAnalyticsProvider;

  public PremiumPromoAnalyticsFactory(Provider<Analyst> analystProvider,
      Provider<PurchaseAnalytics> purchaseAnalyticsProvider) {
    this.analystProvider = analystProvider;
    this.purchaseAnalyticsProvider = purchaseAnalyticsProvider;
  }

  @Override
  public PremiumPromoAnalytics get() {
    // Resolves both providers on every call and builds a new instance each time; nothing is cached
    // here.
    return providePremiumPromoAnalytics(analystProvider.get(), purchaseAnalyticsProvider.get());
  }

  public static PremiumPromoAnalytics providePremiumPromoAnalytics(Analyst analyst,
      PurchaseAnalytics purchaseAnalytics) {
    // The module itself creates the object; a null result would throw NullPointerException with
    // the message shown.
    return Preconditions.checkNotNull(PremiumPromoModule.INSTANCE.providePremiumPromoAnalytics(analyst, purchaseAnalytics), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PremiumPromoAnalyticsFactory create(Provider<Analyst> analystProvider,
      Provider<PurchaseAnalytics> purchaseAnalyticsProvider) {
    // Only stores the providers; none of them is called until get().
    return new PremiumPromoAnalyticsFactory(analystProvider, purchaseAnalyticsProvider);
  }
}
