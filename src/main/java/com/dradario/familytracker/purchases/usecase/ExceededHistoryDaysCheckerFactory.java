/*
 * Dagger factory for ExceededHistoryDaysChecker that keeps providers for the premium check and the
 * remote config. Each get() pulls values from both providers and builds a new checker through
 * newInstance.
 */
package com.dradario.familytracker.purchases.usecase;

import com.dradario.familytracker.util.promo.config.RemoteConfig;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ExceededHistoryDaysCheckerFactory implements Factory<ExceededHistoryDaysChecker> {
  private final Provider<PremiumCheckUseCase> checkIsPremiumProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public ExceededHistoryDaysCheckerFactory(Provider<PremiumCheckUseCase> checkIsPremiumProvider,
                                           Provider<RemoteConfig> remoteConfigProvider) {
    this.checkIsPremiumProvider = checkIsPremiumProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  /**
   * Static construction path that bypasses the providers, for callers that already hold both
   * dependencies.
   */
  public static ExceededHistoryDaysChecker newInstance(PremiumCheckUseCase checkIsPremium,
      RemoteConfig remoteConfig) {
    return new ExceededHistoryDaysChecker(checkIsPremium, remoteConfig);
  }

  /**
   * Only stores the providers; neither one is queried until get() runs.
   */
  public static ExceededHistoryDaysCheckerFactory create(
      Provider<PremiumCheckUseCase> checkIsPremiumProvider, Provider<RemoteConfig> remoteConfigProvider) {
    return new ExceededHistoryDaysCheckerFactory(checkIsPremiumProvider, remoteConfigProvider);
  }

  /**
   * Returns a new checker on every call; whether the dependencies are shared depends on how their
   * providers are bound.
   */
  @Override
  public ExceededHistoryDaysChecker get() {
    return newInstance(checkIsPremiumProvider.get(), remoteConfigProvider.get());
  }
}
