/*
 * Wires the premium promo screen's object graph from a PremiumPromoDependencies instance. The
 * builder checks that dependencies were supplied, the constructor builds a chain of providers, and
 * the component exposes a view model factory plus purchase analytics. Leaf providers read from the
 * dependencies on every get(), and use-case and analytics factories wrap them. The view model
 * provider at the top is memoized, so the chain below it runs at most once per component. A
 * dependency getter that returns null makes the matching get() throw a NullPointerException
 * carrying the message shown in the code.
 */
package com.dradario.familytracker.premiumpromo.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import analytics.core.Analyst;
import com.dradario.familytracker.billing.key.ProductPurchaser;
import com.dradario.familytracker.business.purchases.data.repository.PurchasesRepository;
import com.dradario.familytracker.purchases.usecase.PurchaseProductUseCase;
import com.dradario.familytracker.purchases.usecase.PurchaseProductUseCaseFactory;
import com.dradario.familytracker.purchases.usecase.PurchaseStatusQuery;
import com.dradario.familytracker.purchases.usecase.PurchaseStatusQueryFactory;
import com.dradario.familytracker.purchases.usecase.PurchaserStatusQuery;
import com.dradario.familytracker.purchases.usecase.PurchaserStatusQueryFactory;
import com.dradario.familytracker.analytics2.PurchaseAnalytics;
import com.dradario.familytracker.common.business.usecase.EnsureNetworkConnectionUseCase;
import com.dradario.familytracker.common.business.usecase.EnsureNetworkConnectionUseCaseFactory;
import com.dradario.familytracker.common.business.usecase.IsNetworkAvailableUseCase;
import com.dradario.familytracker.common.business.usecase.IsNetworkAvailableUseCaseFactory;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.network.state.NetworkStateChecker;
import com.dradario.familytracker.ui.viewmodel.ViewModelFactory;
import com.dradario.familytracker.premiumpromo.analytics.PremiumPromoAnalytics;
import com.dradario.familytracker.feature.premiumpromo.presentation.PremiumPromoViewModel;
import com.dradario.familytracker.util.promo.config.RemoteConfig;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import java.util.Collections;
import java.util.Map;

public final class DaggerPremiumPromoComponent implements PremiumPromoComponent {
  private Provider<ScreenRouter> appRouterProvider;

  private Provider<RemoteConfig> remoteConfigProvider;

  private Provider<PurchasesRepository> billingProvider;

  private Provider<PurchaseProductUseCase> purchaseProductUseCaseProvider;

  private Provider<NetworkStateChecker> networkProvider;

  private Provider<IsNetworkAvailableUseCase> networkConnectionUseCaseProvider;

  private Provider<EnsureNetworkConnectionUseCase> ensureNetworkConnectionUseCaseProvider;

  private Provider<PurchaseStatusQuery> purchaseLoadingUseCaseProvider;

  private Provider<ProductPurchaser> purchaseLoadingProvider;

  private Provider<PurchaserStatusQuery> observePurchaserReinitializingUseCaseProvider;

  private Provider<Analyst> analystProvider;

  private Provider<PurchaseAnalytics> purchaseAnalyticsProvider;

  private Provider<PremiumPromoAnalytics> premiumPromoAnalyticsProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() builds the view model and every later get() on this
   * component returns that same instance.
   */
  private Provider<ViewModel> viewModelFactoryProvider;

  /**
   * Kept for getPurchaseAnalytics, which reads the dependencies directly rather than through
   * purchaseAnalyticsProvider.
   */
  private final PremiumPromoDependencies component;

  private DaggerPremiumPromoComponent(PremiumPromoDependencies componentParam) {
    this.component = componentParam;
    initialize(componentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final PremiumPromoDependencies componentParam) {
    this.appRouterProvider = new AppRouterProvider(componentParam);
    this.remoteConfigProvider = new RemoteConfigProvider(componentParam);
    this.billingProvider = new BillingProvider(componentParam);
    // billingProvider is shared by this factory and by PurchaseStatusQueryFactory below.
    this.purchaseProductUseCaseProvider = PurchaseProductUseCaseFactory.create(billingProvider);
    this.networkProvider = new NetworkConnectionProvider(componentParam);
    this.networkConnectionUseCaseProvider =
        IsNetworkAvailableUseCaseFactory.create(networkProvider);
    this.ensureNetworkConnectionUseCaseProvider =
        EnsureNetworkConnectionUseCaseFactory.create(networkConnectionUseCaseProvider);
    this.purchaseLoadingUseCaseProvider =
        PurchaseStatusQueryFactory.create(billingProvider);
    this.purchaseLoadingProvider = new PurchaseLoadingProvider(componentParam);
    this.observePurchaserReinitializingUseCaseProvider =
        PurchaserStatusQueryFactory.create(purchaseLoadingProvider);
    this.analystProvider = new AnalystProvider(componentParam);
    this.purchaseAnalyticsProvider = new PurchaseAnalyticsProvider(componentParam);
    this.premiumPromoAnalyticsProvider =
        PremiumPromoAnalyticsFactory.create(analystProvider, purchaseAnalyticsProvider);
    this.viewModelFactoryProvider =
        DoubleCheck.provider(
            PremiumPromoViewModelFactory.create(
                appRouterProvider,
                remoteConfigProvider,
                purchaseProductUseCaseProvider,
                ensureNetworkConnectionUseCaseProvider,
                purchaseLoadingUseCaseProvider,
                observePurchaserReinitializingUseCaseProvider,
                premiumPromoAnalyticsProvider));
  }

  @Override
  public ViewModelProvider.Factory getViewModelFactory() {
    // Builds a new ViewModelFactory on each call, but all of them wrap the same memoized view
    // model provider.
    return viewModelFactory();
  }

  @Override
  public PurchaseAnalytics getPurchaseAnalytics() {
    // Calls getPurchaseAnalytics on the dependencies each time and throws NullPointerException
    // with the given message if it returns null.
    return Preconditions.checkNotNull(component.getPurchaseAnalytics(), "Cannot return null from a non-@Nullable component method");
  }

  private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
    // A one-entry map keyed by PremiumPromoViewModel.class, and other view model classes have no
    // entry. The raw Provider cast only satisfies the map's declared value type.
    return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(PremiumPromoViewModel.class, (Provider) viewModelFactoryProvider);
  }

  private ViewModelFactory viewModelFactory() {
    return new ViewModelFactory(viewModelProviders());
  }

  /**
   * The only way to create the component, since its constructor is private; dependencies must be
   * set before build.
   */
  public static final class Builder {
    private PremiumPromoDependencies dependencies;

    private Builder() {
    }

    public Builder dependencies(PremiumPromoDependencies dependencies) {
      // A null argument is rejected here with a NullPointerException, before build is reached.
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public PremiumPromoComponent build() {
      // Throws IllegalStateException if dependencies was never called, so a component cannot be
      // built without its source of objects.
      Preconditions.checkBuilderRequirement(dependencies, PremiumPromoDependencies.class);
      return new DaggerPremiumPromoComponent(dependencies);
    }
  }

  /**
   * Each provider class below adapts one PremiumPromoDependencies getter to javax.inject.Provider,
   * calling it anew on every get() without caching the result.
   */
  private static class AnalystProvider implements Provider<Analyst> {
    private final PremiumPromoDependencies dependencies;

    AnalystProvider(PremiumPromoDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Analyst get() {
      // In this graph the Analyst is consumed only by PremiumPromoAnalyticsFactory.
      return Preconditions.checkNotNull(dependencies.getAnalyst(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppRouterProvider implements Provider<ScreenRouter> {
    private final PremiumPromoDependencies dependencies;

    AppRouterProvider(PremiumPromoDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ScreenRouter get() {
      // The ScreenRouter goes straight into the view model factory.
      return Preconditions.checkNotNull(dependencies.getAppRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class BillingProvider implements Provider<PurchasesRepository> {
    private final PremiumPromoDependencies dependencies;

    BillingProvider(PremiumPromoDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public PurchasesRepository get() {
      // The PurchasesRepository comes from getOnboardingPurchaseUseCase.
      return Preconditions.checkNotNull(dependencies.getOnboardingPurchaseUseCase(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NetworkConnectionProvider implements Provider<NetworkStateChecker> {
    private final PremiumPromoDependencies dependencies;

    NetworkConnectionProvider(PremiumPromoDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public NetworkStateChecker get() {
      // The NetworkStateChecker comes from getAppConfig and is consumed by
      // IsNetworkAvailableUseCaseFactory.
      return Preconditions.checkNotNull(dependencies.getAppConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PurchaseAnalyticsProvider implements Provider<PurchaseAnalytics> {
    private final PremiumPromoDependencies dependencies;

    PurchaseAnalyticsProvider(PremiumPromoDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public PurchaseAnalytics get() {
      return Preconditions.checkNotNull(dependencies.getPurchaseAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PurchaseLoadingProvider implements Provider<ProductPurchaser> {
    private final PremiumPromoDependencies dependencies;

    PurchaseLoadingProvider(PremiumPromoDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ProductPurchaser get() {
      // The ProductPurchaser comes from getLoadingState and feeds PurchaserStatusQueryFactory.
      return Preconditions.checkNotNull(dependencies.getLoadingState(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RemoteConfigProvider implements Provider<RemoteConfig> {
    private final PremiumPromoDependencies dependencies;

    RemoteConfigProvider(PremiumPromoDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public RemoteConfig get() {
      // The RemoteConfig comes from getNetwork.
      return Preconditions.checkNotNull(dependencies.getNetwork(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
