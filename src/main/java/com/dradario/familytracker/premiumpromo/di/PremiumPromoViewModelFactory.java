/*
 * Dagger factory for the premium promo view model. It stores seven providers, and on each get() it
 * resolves all of them and passes the results to PremiumPromoModule, which builds the view model.
 * get() here creates a new view model every time, but the component wraps this factory in
 * DoubleCheck, so it is called once per component. create and the constructor only store
 * providers, so building the factory triggers no work in the graph.
 */
package com.dradario.familytracker.premiumpromo.di;

import androidx.lifecycle.ViewModel;

import com.dradario.familytracker.purchases.usecase.PurchaseProductUseCase;
import com.dradario.familytracker.purchases.usecase.PurchaseStatusQuery;
import com.dradario.familytracker.purchases.usecase.PurchaserStatusQuery;
import com.dradario.familytracker.common.business.usecase.EnsureNetworkConnectionUseCase;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.premiumpromo.analytics.PremiumPromoAnalytics;
import com.dradario.familytracker.util.promo.config.RemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PremiumPromoViewModelFactory implements Factory<ViewModel> {
  private final Provider<ScreenRouter> appRouterProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<PurchaseProductUseCase> purchaseProductUseCaseProvider;

  /**
   * In this component this is built from the network availability use case, which in turn reads
   * the NetworkStateChecker.
   */
  private final Provider<EnsureNetworkConnectionUseCase> ensureNetworkConnectionUseCaseProvider;

  private final Provider<PurchaseStatusQuery> purchaseLoadingUseCaseProvider;

  /**
   * In this component this comes from PurchaserStatusQueryFactory over the ProductPurchaser
   * dependency. purchaseLoadingUseCaseProvider comes from PurchaseStatusQueryFactory over the
   * PurchasesRepository.
   */
  private final Provider<PurchaserStatusQuery> observePurchaserReinitializingUseCaseProvider;

  /**
   * In this component this is a PremiumPromoAnalyticsFactory, which builds a new analytics object
   * on each get().
   */
  private final Provider<PremiumPromoAnalytics> premiumPromoAnalyticsProvider;

  public PremiumPromoViewModelFactory(Provider<ScreenRouter> appRouterProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<PurchaseProductUseCase> purchaseProductUseCaseProvider,
      Provider<EnsureNetworkConnectionUseCase> ensureNetworkConnectionUseCaseProvider,
      Provider<PurchaseStatusQuery> purchaseLoadingUseCaseProvider,
      Provider<PurchaserStatusQuery> observePurchaserReinitializingUseCaseProvider,
      Provider<PremiumPromoAnalytics> premiumPromoAnalyticsProvider) {
    this.appRouterProvider = appRouterProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.purchaseProductUseCaseProvider = purchaseProductUseCaseProvider;
    this.ensureNetworkConnectionUseCaseProvider = ensureNetworkConnectionUseCaseProvider;
    this.purchaseLoadingUseCaseProvider = purchaseLoadingUseCaseProvider;
    this.observePurchaserReinitializingUseCaseProvider = observePurchaserReinitializingUseCaseProvider;
    this.premiumPromoAnalyticsProvider = premiumPromoAnalyticsProvider;
  }

  @Override
  public ViewModel get() {
    // Resolves every provider in parameter order each time, with no caching here. If any provider
    // throws, for example because a dependency getter returned null, no view model is created.
    return provideViewModel(appRouterProvider.get(), remoteConfigProvider.get(), purchaseProductUseCaseProvider.get(), ensureNetworkConnectionUseCaseProvider.get(), purchaseLoadingUseCaseProvider.get(), observePurchaserReinitializingUseCaseProvider.get(), premiumPromoAnalyticsProvider.get());
  }

  /**
   * Usable without providers: it takes already-resolved collaborators and delegates construction
   * to the module. It throws NullPointerException with the given message if the module returns
   * null.
   */
  public static ViewModel provideViewModel(ScreenRouter appRouter, RemoteConfig remoteConfig,
      PurchaseProductUseCase purchaseProductUseCase,
      EnsureNetworkConnectionUseCase ensureNetworkConnectionUseCase,
      PurchaseStatusQuery purchaseLoadingUseCase,
      PurchaserStatusQuery observePurchaserReinitializingUseCase,
      PremiumPromoAnalytics premiumPromoAnalytics) {
    return Preconditions.checkNotNull(PremiumPromoModule.INSTANCE.providePremiumPromoViewModel(appRouter, remoteConfig, purchaseProductUseCase, ensureNetworkConnectionUseCase, purchaseLoadingUseCase, observePurchaserReinitializingUseCase, premiumPromoAnalytics), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PremiumPromoViewModelFactory create(Provider<ScreenRouter> appRouterProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<PurchaseProductUseCase> purchaseProductUseCaseProvider,
      Provider<EnsureNetworkConnectionUseCase> ensureNetworkConnectionUseCaseProvider,
      Provider<PurchaseStatusQuery> purchaseLoadingUseCaseProvider,
      Provider<PurchaserStatusQuery> observePurchaserReinitializingUseCaseProvider,
      Provider<PremiumPromoAnalytics> premiumPromoAnalyticsProvider) {
    // Stores the providers only; none of them is called until get().
    return new PremiumPromoViewModelFactory(appRouterProvider, remoteConfigProvider, purchaseProductUseCaseProvider, ensureNetworkConnectionUseCaseProvider, purchaseLoadingUseCaseProvider, observePurchaserReinitializingUseCaseProvider, premiumPromoAnalyticsProvider);
  }
}
