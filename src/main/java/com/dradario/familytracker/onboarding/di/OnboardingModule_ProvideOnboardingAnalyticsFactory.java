/*
 * Adapts OnboardingModule.provideOnboardingAnalytics to Dagger's Provider interface. create() and
 * the constructor only store the three providers. Each get() resolves them in the module method's
 * parameter order and calls the static provideOnboardingAnalytics, which forwards to the module's
 * single INSTANCE and refuses a null result.
 */
package com.dradario.familytracker.onboarding.di;

import com.dradario.familytracker.analytics2.PurchaseAnalytics;
import com.dradario.familytracker.onboarding.analytics.OnboardingAnalytics;

import analytics.core.Analyst;
import analytics.handler.CommonEventHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for OnboardingModule.provideOnboardingAnalytics. Each get() asks the three
 * providers again and builds a new OnboardingAnalytics.
 */
public final class OnboardingModule_ProvideOnboardingAnalyticsFactory implements Factory<OnboardingAnalytics> {
  private final Provider<CommonEventHandler> commonEventHandlerProvider;

  private final Provider<PurchaseAnalytics> purchaseAnalyticsProvider;

  private final Provider<Analyst> analystProvider;

  public OnboardingModule_ProvideOnboardingAnalyticsFactory(
      Provider<CommonEventHandler> commonEventHandlerProvider,
      Provider<PurchaseAnalytics> purchaseAnalyticsProvider, Provider<Analyst> analystProvider) {
    this.commonEventHandlerProvider = commonEventHandlerProvider;
    this.purchaseAnalyticsProvider = purchaseAnalyticsProvider;
    this.analystProvider = analystProvider;
  }

  @Override
  public OnboardingAnalytics get() {
    // Whether the providers return shared or fresh objects is up to them; this factory only asks.
    return provideOnboardingAnalytics(commonEventHandlerProvider.get(), purchaseAnalyticsProvider.get(), analystProvider.get());
  }

  public static OnboardingModule_ProvideOnboardingAnalyticsFactory create(
      Provider<CommonEventHandler> commonEventHandlerProvider,
      Provider<PurchaseAnalytics> purchaseAnalyticsProvider, Provider<Analyst> analystProvider) {
    return new OnboardingModule_ProvideOnboardingAnalyticsFactory(commonEventHandlerProvider, purchaseAnalyticsProvider, analystProvider);
  }

  /**
   * Takes already-resolved values instead of providers, so a caller that holds them can get the
   * analytics without building a factory.
   */
  public static OnboardingAnalytics provideOnboardingAnalytics(CommonEventHandler commonEventHandler,
      PurchaseAnalytics purchaseAnalytics, Analyst analyst) {
    // If the module returns null, Preconditions.checkNotNull throws NullPointerException with this
    // message, so no caller receives a null OnboardingAnalytics.
    return Preconditions.checkNotNull(OnboardingModule.INSTANCE.provideOnboardingAnalytics(commonEventHandler, purchaseAnalytics, analyst), "Cannot return null from a non-@Nullable @Provides method");
  }
}
