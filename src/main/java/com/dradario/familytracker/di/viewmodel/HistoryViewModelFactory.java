/*
 * Builds the history view model for Dagger from fourteen providers. These cover the cached
 * profile, user initials, group members, history items, the active group id, and the premium
 * check. They also cover cached places, the last known location, the exceeded-history-days
 * checker, router, screen factory, remote config, a Context and history analytics. get resolves
 * all of them and hands them in a fixed order to MapModule.provideHistoryViewModel through proxy,
 * on the single module held in MapModule.INSTANCE.
 */
package com.dradario.familytracker.di.viewmodel;

import android.content.Context;
import androidx.lifecycle.ViewModel;
import com.dradario.familytracker.analytics.history.HistoryAnalytics;
import com.dradario.familytracker.business.map.domain.usecase.GetHistoryItemsUseCase;
import com.dradario.familytracker.business.map.domain.usecase.GetLastKnownLocationUseCase;
import com.dradario.familytracker.common.business.usecase.GetUserInitialsUseCase;
import com.dradario.familytracker.groups.usecase.GetActiveGroupIdUseCase;
import com.dradario.familytracker.groups.usecase.GetGroupMembersUseCase;
import com.dradario.familytracker.groups.usecase.GetPlacesFromCacheUseCase;
import com.dradario.familytracker.map.factory.ScreenFactory;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.profile.di.GetProfileFromCache;
import com.dradario.familytracker.purchases.usecase.ExceededHistoryDaysChecker;
import com.dradario.familytracker.purchases.usecase.PremiumCheckUseCase;
import com.dradario.familytracker.util.promo.config.RemoteConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory: the history view model, through MapModule.provideHistoryViewModel.
 */
public final class HistoryViewModelFactory implements Factory<ViewModel> {
  /**
   * Each field keeps a Provider rather than an instance, so a dependency is created or looked up
   * only when get runs.
   */
  private final Provider<GetProfileFromCache> getProfileFromCacheProvider;
  private final Provider<GetUserInitialsUseCase> getUserInitialsUseCaseProvider;
  private final Provider<GetGroupMembersUseCase> getGroupMembersUseCaseProvider;
  private final Provider<GetHistoryItemsUseCase> getHistoryItemsProvider;
  private final Provider<GetActiveGroupIdUseCase> getActiveGroupIdProvider;
  private final Provider<PremiumCheckUseCase> checkIsPremiumUseCaseProvider;
  private final Provider<GetPlacesFromCacheUseCase> getPlacesFromCacheUseCaseProvider;
  private final Provider<GetLastKnownLocationUseCase> getLastKnownLocationUseCaseProvider;
  /**
   * Holds an ExceededHistoryDaysChecker despite the is-prefix in its name.
   */
  private final Provider<ExceededHistoryDaysChecker> isExceededHistoryProvider;
  private final Provider<ScreenRouter> appRouterProvider;
  /**
   * Holds a ScreenFactory, not a provider of providers; the doubled suffix is only the name.
   */
  private final Provider<ScreenFactory> navigationProviderProvider;
  private final Provider<RemoteConfig> remoteConfigProvider;
  private final Provider<Context> contextProvider;
  /**
   * Holds HistoryAnalytics, the same type that HistoryAnalyticsFactory builds through
   * provideMapAnalytics.
   */
  private final Provider<HistoryAnalytics> mapAnalyticsProvider;

  /**
   * Stores the fourteen providers in the same order as the parameters of provideHistoryViewModel.
   * All fourteen types differ, so passing them in the wrong position fails to compile rather than
   * silently swapping values.
   */
  public HistoryViewModelFactory(Provider<GetProfileFromCache> getProfileFromCacheProvider, Provider<GetUserInitialsUseCase> getUserInitialsUseCaseProvider, Provider<GetGroupMembersUseCase> getGroupMembersUseCaseProvider, Provider<GetHistoryItemsUseCase> getHistoryItemsProvider, Provider<GetActiveGroupIdUseCase> getActiveGroupIdProvider, Provider<PremiumCheckUseCase> checkIsPremiumUseCaseProvider, Provider<GetPlacesFromCacheUseCase> getPlacesFromCacheUseCaseProvider, Provider<GetLastKnownLocationUseCase> getLastKnownLocationUseCaseProvider, Provider<ExceededHistoryDaysChecker> isExceededHistoryProvider, Provider<ScreenRouter> appRouterProvider, Provider<ScreenFactory> navigationProviderProvider, Provider<RemoteConfig> remoteConfigProvider, Provider<Context> contextProvider, Provider<HistoryAnalytics> mapAnalyticsProvider) {
    this.getProfileFromCacheProvider = getProfileFromCacheProvider;
    this.getUserInitialsUseCaseProvider = getUserInitialsUseCaseProvider;
    this.getGroupMembersUseCaseProvider = getGroupMembersUseCaseProvider;
    this.getHistoryItemsProvider = getHistoryItemsProvider;
    this.getActiveGroupIdProvider = getActiveGroupIdProvider;
    this.checkIsPremiumUseCaseProvider = checkIsPremiumUseCaseProvider;
    this.getPlacesFromCacheUseCaseProvider = getPlacesFromCacheUseCaseProvider;
    this.getLastKnownLocationUseCaseProvider = getLastKnownLocationUseCaseProvider;
    this.isExceededHistoryProvider = isExceededHistoryProvider;
    this.appRouterProvider = appRouterProvider;
    this.navigationProviderProvider = navigationProviderProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.contextProvider = contextProvider;
    this.mapAnalyticsProvider = mapAnalyticsProvider;
  }

  @Override
  public ViewModel get() {
    // Every provider is called once per get, left to right from the cached profile through history
    // analytics. Two calls therefore build two separate view models from whatever instances the
    // providers return at that moment.
    return proxy(getProfileFromCacheProvider.get(), getUserInitialsUseCaseProvider.get(), getGroupMembersUseCaseProvider.get(), getHistoryItemsProvider.get(), getActiveGroupIdProvider.get(), checkIsPremiumUseCaseProvider.get(), getPlacesFromCacheUseCaseProvider.get(), getLastKnownLocationUseCaseProvider.get(), isExceededHistoryProvider.get(), appRouterProvider.get(), navigationProviderProvider.get(), remoteConfigProvider.get(), contextProvider.get(), mapAnalyticsProvider.get());
  }

  /**
   * Static entry used to build the factory from the graph's providers. It only stores them, so no
   * dependency is created here.
   */
  public static HistoryViewModelFactory create(Provider<GetProfileFromCache> getProfileFromCacheProvider, Provider<GetUserInitialsUseCase> getUserInitialsUseCaseProvider, Provider<GetGroupMembersUseCase> getGroupMembersUseCaseProvider, Provider<GetHistoryItemsUseCase> getHistoryItemsProvider, Provider<GetActiveGroupIdUseCase> getActiveGroupIdProvider, Provider<PremiumCheckUseCase> checkIsPremiumUseCaseProvider, Provider<GetPlacesFromCacheUseCase> getPlacesFromCacheUseCaseProvider, Provider<GetLastKnownLocationUseCase> getLastKnownLocationUseCaseProvider, Provider<ExceededHistoryDaysChecker> isExceededHistoryProvider, Provider<ScreenRouter> appRouterProvider, Provider<ScreenFactory> navigationProviderProvider, Provider<RemoteConfig> remoteConfigProvider, Provider<Context> contextProvider, Provider<HistoryAnalytics> mapAnalyticsProvider) {
    return new HistoryViewModelFactory(getProfileFromCacheProvider, getUserInitialsUseCaseProvider, getGroupMembersUseCaseProvider, getHistoryItemsProvider, getActiveGroupIdProvider, checkIsPremiumUseCaseProvider, getPlacesFromCacheUseCaseProvider, getLastKnownLocationUseCaseProvider, isExceededHistoryProvider, appRouterProvider, navigationProviderProvider, remoteConfigProvider, contextProvider, mapAnalyticsProvider);
  }

  /**
   * Shares one path with get and can be called with ready instances. The argument order here must
   * stay in step with provideHistoryViewModel.
   */
  public static ViewModel proxy(GetProfileFromCache getProfileFromCache, GetUserInitialsUseCase getUserInitialsUseCase, GetGroupMembersUseCase getGroupMembersUseCase, GetHistoryItemsUseCase getHistoryItems, GetActiveGroupIdUseCase getActiveGroupId, PremiumCheckUseCase checkIsPremiumUseCase, GetPlacesFromCacheUseCase getPlacesFromCacheUseCase, GetLastKnownLocationUseCase getLastKnownLocationUseCase, ExceededHistoryDaysChecker isExceededHistory, ScreenRouter appRouter, ScreenFactory navigationProvider, RemoteConfig remoteConfig, Context context, HistoryAnalytics mapAnalytics) {
    // If the module method returns null, Preconditions.checkNotNull throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(MapModule.INSTANCE.provideHistoryViewModel(getProfileFromCache, getUserInitialsUseCase, getGroupMembersUseCase, getHistoryItems, getActiveGroupId, checkIsPremiumUseCase, getPlacesFromCacheUseCase, getLastKnownLocationUseCase, isExceededHistory, appRouter, navigationProvider, remoteConfig, context, mapAnalytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
