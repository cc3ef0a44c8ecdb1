/*
 * Wires the onboarding screen's objects from one OnboardingDependencies instance and exposes them
 * as a view-model factory. The Builder takes the dependencies, build() creates the component, and
 * the constructor calls initialize(), which creates every provider once. Each nested provider
 * class reads one getter of the dependencies on every get() and rejects null. The use-case and
 * analytics factories are built on top of those providers, and the view-model provider at the end
 * combines them all. Only that last provider is cached, so at most one view model is built per
 * component.
 */
package com.dradario.familytracker.onboarding.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dradario.familytracker.analytics2.PurchaseAnalytics;
import com.dradario.familytracker.common.business.usecase.EnsureNetworkConnectionUseCase;
import com.dradario.familytracker.common.business.usecase.EnsureNetworkConnectionUseCaseFactory;
import com.dradario.familytracker.common.business.usecase.IsNetworkAvailableUseCase;
import com.dradario.familytracker.common.business.usecase.IsNetworkAvailableUseCaseFactory;
import com.dradario.familytracker.common.business.data.UserProperties;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.network.state.NetworkStateChecker;
import com.dradario.familytracker.ui.viewmodel.ViewModelFactory;
import com.dradario.familytracker.photo.picker.ProfileProgressRepository;
import com.dradario.familytracker.profile.di.MarkOnboardingAsPassed;
import com.dradario.familytracker.profile.di.MarkOnboardingAsPassedFactory;
import com.dradario.familytracker.billing.key.ProductPurchaser;
import com.dradario.familytracker.business.purchases.data.repository.PurchasesRepository;
import com.dradario.familytracker.purchases.usecase.PurchaseProductUseCase;
import com.dradario.familytracker.purchases.usecase.PurchaseProductUseCaseFactory;
import com.dradario.familytracker.purchases.usecase.PurchaseStatusQuery;
import com.dradario.familytracker.purchases.usecase.PurchaseStatusQueryFactory;
import com.dradario.familytracker.purchases.usecase.PurchaserStatusQuery;
import com.dradario.familytracker.purchases.usecase.PurchaserStatusQueryFactory;
import com.dradario.familytracker.onboarding.analytics.OnboardingAnalytics;
import com.dradario.familytracker.feature.onboarding.navigation.OnboardingNavigationProvider;
import com.dradario.familytracker.onboarding.vm.OnboardingViewModel;
import com.dradario.familytracker.util.promo.config.RemoteConfig;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import analytics.core.Analyst;
import analytics.handler.CommonEventHandler;

/**
 * Instances come only from Builder, because the constructor is private.
 */
@SuppressWarnings("all")
public final class OnboardingComponentImpl implements OnboardingFactoryProvider {
  /**
   * All provider fields are assigned once in initialize() and never changed afterwards; they are
   * not final because the assignment happens in a method rather than in the constructor.
   */
  private Provider<Analyst> analyst;

  private Provider<OnboardingAnalytics> onboardingAnalytics;

  private Provider<PurchaseAnalytics> purchaseAnalytics;

  private Provider<CommonEventHandler> commonEventHandler;

  private Provider<RemoteConfig> remoteConfig;

  private Provider<OnboardingNavigationProvider> onboardingNavigationProvider;

  private Provider<ScreenRouter> screenRouter;

  private Provider<PurchaserStatusQuery> purchaserStatusQuery;

  private Provider<ProductPurchaser> productPurchaser;

  private Provider<PurchaseStatusQuery> purchaseStatusQuery;

  private Provider<EnsureNetworkConnectionUseCase> ensureNetworkConnectionUseCase;

  private Provider<IsNetworkAvailableUseCase> isNetworkAvailableUseCase;

  private Provider<NetworkStateChecker> networkStateChecker;

  private Provider<PurchaseProductUseCase> purchaseProductUseCase;

  private Provider<PurchasesRepository> purchasesRepository;

  private Provider<MarkOnboardingAsPassed> markOnboardingAsPassed;

  private Provider<UserProperties> userProperties;

  private Provider<ProfileProgressRepository> profileProgressRepository;

  /**
   * This is the only cached provider. DoubleCheck calls the wrapped factory on the first get() and
   * returns that same instance afterwards, under a lock, even when several threads ask at once.
   */
  private Provider<ViewModel> viewModelProvider;

  private OnboardingComponentImpl(OnboardingDependencies onboardingDependenciesParam) {
    // initialize() must finish before the component is used, because getViewModelFactory reads
    // viewModelProvider, which stays null until its assignment at the end.
    initialize(onboardingDependenciesParam);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final OnboardingDependencies onboardingDependenciesParam) {
    // Order matters here. Each factory call captures the provider fields it is given at that
    // moment, so every provider must be assigned before the line that passes it on; moving
    // markOnboardingAsPassed above its two inputs would hand it null.
    this.profileProgressRepository = new AnalystEventsProvider(onboardingDependenciesParam);
    this.userProperties = new PurchaserProvider(onboardingDependenciesParam);
    this.markOnboardingAsPassed = MarkOnboardingAsPassedFactory.create(profileProgressRepository, userProperties);
    this.purchasesRepository = new OnboardingPurchaseProvider(onboardingDependenciesParam);
    this.purchaseProductUseCase = PurchaseProductUseCaseFactory.create(purchasesRepository);
    // The network chain builds up in steps: the checker from the dependencies feeds the
    // availability use case, which in turn feeds the ensure-connection use case.
    this.networkStateChecker = new SubscriptionProvider(onboardingDependenciesParam);
    this.isNetworkAvailableUseCase = IsNetworkAvailableUseCaseFactory.create(networkStateChecker);
    this.ensureNetworkConnectionUseCase = EnsureNetworkConnectionUseCaseFactory.create(isNetworkAvailableUseCase);
    // purchasesRepository is shared by two factories, the purchase use case and the purchase
    // status query.
    this.purchaseStatusQuery = PurchaseStatusQueryFactory.create(purchasesRepository);
    this.productPurchaser = new LoadingStateProvider(onboardingDependenciesParam);
    this.purchaserStatusQuery = PurchaserStatusQueryFactory.create(productPurchaser);
    this.screenRouter = new AppRouterProvider(onboardingDependenciesParam);
    this.onboardingNavigationProvider = new NavigationProvider(onboardingDependenciesParam);
    this.remoteConfig = new RemoteConfigProvider(onboardingDependenciesParam);
    this.commonEventHandler = new CommonEventsHandlerProvider(onboardingDependenciesParam);
    this.purchaseAnalytics = new PurchaseAnalyticsProvider(onboardingDependenciesParam);
    this.analyst = new AnalystProvider(onboardingDependenciesParam);
    // Takes the handler, purchase analytics and analyst providers created just above.
    this.onboardingAnalytics = OnboardingModule_ProvideOnboardingAnalyticsFactory.create(commonEventHandler, purchaseAnalytics, analyst);
    // The nine providers are passed in the same order as the parameters of
    // OnboardingModule.provideViewModel.
    this.viewModelProvider = DoubleCheck.provider(OnboardingModule_ProvideViewModelFactory.create(markOnboardingAsPassed, purchaseProductUseCase, ensureNetworkConnectionUseCase, purchaseStatusQuery, purchaserStatusQuery, screenRouter, onboardingNavigationProvider, remoteConfig, onboardingAnalytics));
  }

  public static Builder builder() {
    return new Builder();
  }

  private Map<Class<? extends ViewModel>, Provider<ViewModel>>
      createViewModelMap() {
    // The map has exactly one entry, keyed by OnboardingViewModel, and a singleton map cannot be
    // changed afterwards.
    return Collections.singletonMap(OnboardingViewModel.class, viewModelProvider);
  }

  private ViewModelFactory createFactory() {
    return new ViewModelFactory(createViewModelMap());
  }

  @Override
  public ViewModelProvider.Factory getViewModelFactory() {
    // Each call builds a new factory and a new map, but they all share the same cached
    // viewModelProvider, which builds its view model at most once.
    return createFactory();
  }

  public static final class Builder {
    private OnboardingDependencies onboardingDependenciesParam;

    private Builder() {
    }

    public Builder dependencies(OnboardingDependencies onboardingDependenciesParam) {
      // Rejects null right away with a NullPointerException instead of letting it fail later
      // inside a provider.
      this.onboardingDependenciesParam = Preconditions.checkNotNull(onboardingDependenciesParam);
      return this;
    }

    public OnboardingFactoryProvider build() {
      // Throws IllegalStateException if dependencies() was never called, since the field would
      // still be null.
      Preconditions.checkBuilderRequirement(onboardingDependenciesParam, OnboardingDependencies.class);
      return new OnboardingComponentImpl(onboardingDependenciesParam);
    }
  }

  /**
   * Despite its name, this provider returns the ProfileProgressRepository from getUserDataStore.
   * Like every nested provider below, it keeps only the dependencies object and calls the getter
   * again on each get(), so it returns whatever that getter returns at the time.
   */
  private static class AnalystEventsProvider implements Provider<ProfileProgressRepository> {
    private final OnboardingDependencies onboardingDependencies;

    AnalystEventsProvider(OnboardingDependencies onboardingDependencies) {
      this.onboardingDependencies = onboardingDependencies;
    }

    @Override
    public ProfileProgressRepository get() {
      ProfileProgressRepository profileProgressRepository = onboardingDependencies.getUserDataStore();
      // If the getter returns null anyway, checkNotNull throws a NullPointerException with this
      // message instead of passing null into the factories.
      return Preconditions.checkNotNull(profileProgressRepository, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the UserProperties from getUserInitialsFetcher.
   */
  private static class PurchaserProvider implements Provider<UserProperties> {
    private final OnboardingDependencies onboardingDependencies;

    PurchaserProvider(OnboardingDependencies onboardingDependencies) {
      this.onboardingDependencies = onboardingDependencies;
    }

    @Override
    public UserProperties get() {
      UserProperties userProperties = onboardingDependencies.getUserInitialsFetcher();
      return Preconditions.checkNotNull(userProperties, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the PurchasesRepository from getOnboardingPurchaseUseCase; both purchaseProductUseCase
   * and purchaseStatusQuery read through it.
   */
  private static class OnboardingPurchaseProvider implements Provider<PurchasesRepository> {
    private final OnboardingDependencies onboardingDependencies;

    OnboardingPurchaseProvider(OnboardingDependencies onboardingDependencies) {
      this.onboardingDependencies = onboardingDependencies;
    }

    @Override
    public PurchasesRepository get() {
      PurchasesRepository purchasesRepository = onboardingDependencies.getOnboardingPurchaseUseCase();
      return Preconditions.checkNotNull(purchasesRepository, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the NetworkStateChecker from getAppConfig, which starts the network use-case chain.
   */
  private static class SubscriptionProvider implements Provider<NetworkStateChecker> {
    private final OnboardingDependencies onboardingDependencies;

    SubscriptionProvider(OnboardingDependencies onboardingDependencies) {
      this.onboardingDependencies = onboardingDependencies;
    }

    @Override
    public NetworkStateChecker get() {
      NetworkStateChecker networkStateChecker = onboardingDependencies.getAppConfig();
      return Preconditions.checkNotNull(networkStateChecker, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the ProductPurchaser from getLoadingState, which feeds purchaserStatusQuery.
   */
  private static class LoadingStateProvider implements Provider<ProductPurchaser> {
    private final OnboardingDependencies onboardingDependencies;

    LoadingStateProvider(OnboardingDependencies onboardingDependencies) {
      this.onboardingDependencies = onboardingDependencies;
    }

    @Override
    public ProductPurchaser get() {
      ProductPurchaser productPurchaser = onboardingDependencies.getLoadingState();
      return Preconditions.checkNotNull(productPurchaser, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the ScreenRouter from getAppRouter.
   */
  private static class AppRouterProvider implements Provider<ScreenRouter> {
    private final OnboardingDependencies onboardingDependencies;

    AppRouterProvider(OnboardingDependencies onboardingDependencies) {
      this.onboardingDependencies = onboardingDependencies;
    }

    @Override
    public ScreenRouter get() {
      ScreenRouter screenRouter = onboardingDependencies.getAppRouter();
      return Preconditions.checkNotNull(screenRouter, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the OnboardingNavigationProvider from the getter of the same name.
   */
  private static class NavigationProvider implements Provider<OnboardingNavigationProvider> {
    private final OnboardingDependencies onboardingDependencies;

    NavigationProvider(OnboardingDependencies onboardingDependencies) {
      this.onboardingDependencies = onboardingDependencies;
    }

    @Override
    public OnboardingNavigationProvider get() {
      OnboardingNavigationProvider onboardingNavigationProvider = onboardingDependencies.getOnboardingNavigationProvider();
      return Preconditions.checkNotNull(onboardingNavigationProvider, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the RemoteConfig from getNetwork.
   */
  private static class RemoteConfigProvider implements Provider<RemoteConfig> {
    private final OnboardingDependencies onboardingDependencies;

    RemoteConfigProvider(OnboardingDependencies onboardingDependencies) {
      this.onboardingDependencies = onboardingDependencies;
    }

    @Override
    public RemoteConfig get() {
      RemoteConfig remoteConfig = onboardingDependencies.getNetwork();
      return Preconditions.checkNotNull(remoteConfig, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the CommonEventHandler that the onboarding analytics factory receives.
   */
  private static class CommonEventsHandlerProvider implements Provider<CommonEventHandler> {
    private final OnboardingDependencies onboardingDependencies;

    CommonEventsHandlerProvider(OnboardingDependencies onboardingDependencies) {
      this.onboardingDependencies = onboardingDependencies;
    }

    @Override
    public CommonEventHandler get() {
      CommonEventHandler commonEventHandler = onboardingDependencies.getCommonEventHandler();
      return Preconditions.checkNotNull(commonEventHandler, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the PurchaseAnalytics from the dependencies; in this component it is passed only to
   * the onboarding analytics factory.
   */
  private static class PurchaseAnalyticsProvider implements Provider<PurchaseAnalytics> {
    private final OnboardingDependencies onboardingDependencies;

    PurchaseAnalyticsProvider(OnboardingDependencies onboardingDependencies) {
      this.onboardingDependencies = onboardingDependencies;
    }

    @Override
    public PurchaseAnalytics get() {
      PurchaseAnalytics purchaseAnalytics = onboardingDependencies.getPurchaseAnalytics();
      return Preconditions.checkNotNull(purchaseAnalytics, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the Analyst, which in this component goes only into the onboarding analytics factory.
   */
  private static class AnalystProvider implements Provider<Analyst> {
    private final OnboardingDependencies onboardingDependencies;

    AnalystProvider(OnboardingDependencies onboardingDependencies) {
      this.onboardingDependencies = onboardingDependencies;
    }

    @Override
    public Analyst get() {
      Analyst analyst = onboardingDependencies.getAnalyst();
      return Preconditions.checkNotNull(analyst, "Cannot return null from a non-@Nullable component method");
    }
  }
}
