/*
 * Adapts OnboardingModule.provideViewModel to Dagger's Provider interface for the onboarding
 * screen's ViewModel. Its collaborators are use cases for marking onboarding passed, buying,
 * checking the network and watching purchase and purchaser state, together with the router,
 * onboarding navigation, remote config and analytics. The constructor and create() only store the
 * providers. get() resolves each one and calls the static provideViewModel, which forwards to
 * OnboardingModule.INSTANCE and rejects a null result. The declared result is the base ViewModel
 * type, not a concrete view model.
 */
package com.dradario.familytracker.onboarding.di;

import androidx.lifecycle.ViewModel;

import com.dradario.familytracker.common.business.usecase.EnsureNetworkConnectionUseCase;
import com.dradario.familytracker.feature.onboarding.navigation.OnboardingNavigationProvider;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.onboarding.analytics.OnboardingAnalytics;
import com.dradario.familytracker.profile.di.MarkOnboardingAsPassed;
import com.dradario.familytracker.purchases.usecase.PurchaseProductUseCase;
import com.dradario.familytracker.purchases.usecase.PurchaseStatusQuery;
import com.dradario.familytracker.purchases.usecase.PurchaserStatusQuery;
import com.dradario.familytracker.util.promo.config.RemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for OnboardingModule.provideViewModel. Nothing is resolved when the factory is
 * built; every get() asks all nine providers again, in the module method's parameter order.
 */
public final class OnboardingModule_ProvideViewModelFactory implements Factory<ViewModel> {
  private final Provider<MarkOnboardingAsPassed> markOnboardingAsPassedProvider;

  private final Provider<PurchaseProductUseCase> purchaseProductUseCaseProvider;

  private final Provider<EnsureNetworkConnectionUseCase> ensureNetworkConnectionUseCaseProvider;

  /**
   * PurchaseStatusQuery and PurchaserStatusQuery are different types with near-identical names.
   * provideViewModel receives them as observePurchaseLoadingUseCase and
   * observePurchaserReinitializingUseCase, so keep them apart by type when changing this list.
   */
  private final Provider<PurchaseStatusQuery> purchaseStatusQueryProvider;

  private final Provider<PurchaserStatusQuery> purchaserStatusQueryProvider;

  /**
   * Injected as ScreenRouter and passed on under the name appRouter.
   */
  private final Provider<ScreenRouter> appRouterProvider;

  private final Provider<OnboardingNavigationProvider> onboardingNavigationProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<OnboardingAnalytics> onboardingAnalyticsProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory does no work and
   * cannot fail on a dependency.
   */
  public OnboardingModule_ProvideViewModelFactory(
      Provider<MarkOnboardingAsPassed> markOnboardingAsPassedProvider,
      Provider<PurchaseProductUseCase> purchaseProductUseCaseProvider,
      Provider<EnsureNetworkConnectionUseCase> ensureNetworkConnectionUseCaseProvider,
      Provider<PurchaseStatusQuery> purchaseStatusQueryProvider,
      Provider<PurchaserStatusQuery> purchaserStatusQueryProvider,
      Provider<ScreenRouter> appRouterProvider,
      Provider<OnboardingNavigationProvider> onboardingNavigationProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<OnboardingAnalytics> onboardingAnalyticsProvider) {
    this.markOnboardingAsPassedProvider = markOnboardingAsPassedProvider;
    this.purchaseProductUseCaseProvider = purchaseProductUseCaseProvider;
    this.ensureNetworkConnectionUseCaseProvider = ensureNetworkConnectionUseCaseProvider;
    this.purchaseStatusQueryProvider = purchaseStatusQueryProvider;
    this.purchaserStatusQueryProvider = purchaserStatusQueryProvider;
    this.appRouterProvider = appRouterProvider;
    this.onboardingNavigationProvider = onboardingNavigationProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.onboardingAnalyticsProvider = onboardingAnalyticsProvider;
  }

  @Override
  public ViewModel get() {
    // All nine dependencies are resolved before the module method runs. A provider that throws
    // stops the call here, and no ViewModel is built.
    return provideViewModel(markOnboardingAsPassedProvider.get(), purchaseProductUseCaseProvider.get(), ensureNetworkConnectionUseCaseProvider.get(), purchaseStatusQueryProvider.get(), purchaserStatusQueryProvider.get(), appRouterProvider.get(), onboardingNavigationProvider.get(), remoteConfigProvider.get(), onboardingAnalyticsProvider.get());
  }

  /**
   * A static alternative to the constructor, taking the same nine providers in the same order.
   */
  public static OnboardingModule_ProvideViewModelFactory create(
      Provider<MarkOnboardingAsPassed> markOnboardingAsPassedProvider,
      Provider<PurchaseProductUseCase> purchaseProductUseCaseProvider,
      Provider<EnsureNetworkConnectionUseCase> ensureNetworkConnectionUseCaseProvider,
      Provider<PurchaseStatusQuery> purchaseStatusQueryProvider,
      Provider<PurchaserStatusQuery> purchaserStatusQueryProvider,
      Provider<ScreenRouter> appRouterProvider,
      Provider<OnboardingNavigationProvider> onboardingNavigationProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<OnboardingAnalytics> onboardingAnalyticsProvider) {
    return new OnboardingModule_ProvideViewModelFactory(markOnboardingAsPassedProvider, purchaseProductUseCaseProvider, ensureNetworkConnectionUseCaseProvider, purchaseStatusQueryProvider, purchaserStatusQueryProvider, appRouterProvider, onboardingNavigationProvider, remoteConfigProvider, onboardingAnalyticsProvider);
  }

  /**
   * Takes resolved values rather than providers, so the ViewModel can be built without a factory.
   * The parameter names follow the module method, not the provider fields.
   */
  public static ViewModel provideViewModel(MarkOnboardingAsPassed markOnboardingAsPassedUseCase,
      PurchaseProductUseCase purchaseProductUseCase,
      EnsureNetworkConnectionUseCase ensureNetworkConnectionUseCase,
      PurchaseStatusQuery observePurchaseLoadingUseCase,
      PurchaserStatusQuery observePurchaserReinitializingUseCase, ScreenRouter appRouter,
      OnboardingNavigationProvider onboardingNavigationProvider, RemoteConfig remoteConfig,
      OnboardingAnalytics onboardingAnalytics) {
    // A null from the module becomes a NullPointerException with this message, so no caller
    // receives a null ViewModel.
    return Preconditions.checkNotNull(OnboardingModule.INSTANCE.provideViewModel(markOnboardingAsPassedUseCase, purchaseProductUseCase, ensureNetworkConnectionUseCase, observePurchaseLoadingUseCase, observePurchaserReinitializingUseCase, appRouter, onboardingNavigationProvider, remoteConfig, onboardingAnalytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
