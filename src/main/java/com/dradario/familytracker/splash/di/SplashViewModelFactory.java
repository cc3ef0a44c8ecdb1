/*
 * Dagger factory that builds the splash ViewModel on demand. It stores fourteen Providers, and
 * each get() call resolves every one of them once, in field order, and hands the results to
 * SplashModule.INSTANCE.provideSplashViewModel. The static provideSplashViewModel wraps that
 * module call in Preconditions.checkNotNull, so a null ViewModel becomes a NullPointerException
 * instead of reaching the caller. Whether a provider returns a new object or a shared one on each
 * call depends on how that dependency is bound, not on this class.
 */
package com.dradario.familytracker.splash.di;

import androidx.lifecycle.ViewModel;

import com.dradario.familytracker.business.auth.data.manager.AuthManagerCompletable;
import com.dradario.familytracker.groups.usecase.FetchGroupsUseCase;
import com.dradario.familytracker.invite.domain.usecase.GetInviteLinkUseCase;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.profile.di.CheckOnboardingPassedUseCase;
import com.dradario.familytracker.profile.di.FetchProfileWithCache;
import com.dradario.familytracker.profile.di.GetTutorialNavigationArgument;
import com.dradario.familytracker.profile.di.HasAllowAccessLocationShownUseCase;
import com.dradario.familytracker.profile.di.UpdateProfileProgressUseCase;
import com.dradario.familytracker.purchases.usecase.RefreshPurchasesUseCase;
import com.dradario.familytracker.splash.navigation.SplashNavigationProvider;
import com.dradario.familytracker.common.business.usecase.SaveValueUseCase;
import com.dradario.familytracker.util.promo.config.FeatureProvider;
import com.dradario.familytracker.util.promo.config.RemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Implements Factory<ViewModel>, so callers see only ViewModel; the concrete type is whatever the
 * module method returns.
 */
public final class SplashViewModelFactory implements Factory<ViewModel> {
  /**
   * Each field holds a Provider rather than the dependency itself, so nothing is resolved until
   * get() runs.
   */
  private final Provider<AuthManagerCompletable> authManagerProvider;

  private final Provider<GetInviteLinkUseCase> getInviteLinkUseCaseProvider;

  private final Provider<FetchProfileWithCache> fetchProfileWithCacheProvider;

  private final Provider<FetchGroupsUseCase> fetchGroupsUseCaseProvider;

  private final Provider<UpdateProfileProgressUseCase> updateProfileProgressUseCaseProvider;

  private final Provider<ScreenRouter> screenRouterProvider;

  /**
   * get() unwraps this provider once and passes the SplashNavigationProvider itself, which the
   * module receives as its splashNavigationProvider argument.
   */
  private final Provider<SplashNavigationProvider> splashNavigationProvider;

  private final Provider<GetTutorialNavigationArgument> getTutorialNavigationArgumentProvider;

  private final Provider<HasAllowAccessLocationShownUseCase> hasAllowAccessLocationShownUseCaseProvider;

  private final Provider<RefreshPurchasesUseCase> refreshPurchasesUseCaseProvider;

  private final Provider<SaveValueUseCase> saveValueUseCaseProvider;

  private final Provider<CheckOnboardingPassedUseCase> checkOnboardingPassedUseCaseProvider;

  /**
   * This FeatureProvider reaches the module as the promoConfig argument.
   */
  private final Provider<FeatureProvider> promoConfigProvider;

  /**
   * The last argument of every get() call.
   */
  private final Provider<RemoteConfig> remoteConfigProvider;

  /**
   * Only stores the providers as given and does not check them; a null provider fails only when
   * get() calls it.
   */
  public SplashViewModelFactory(
      Provider<AuthManagerCompletable> authManagerProvider,
      Provider<GetInviteLinkUseCase> getInviteLinkUseCaseProvider,
      Provider<FetchProfileWithCache> fetchProfileWithCacheProvider,
      Provider<FetchGroupsUseCase> fetchGroupsUseCaseProvider,
      Provider<UpdateProfileProgressUseCase> updateProfileProgressUseCaseProvider,
      Provider<ScreenRouter> screenRouterProvider,
      Provider<SplashNavigationProvider> splashNavigationProvider,
      Provider<GetTutorialNavigationArgument> getTutorialNavigationArgumentProvider,
      Provider<HasAllowAccessLocationShownUseCase> hasAllowAccessLocationShownUseCaseProvider,
      Provider<RefreshPurchasesUseCase> refreshPurchasesUseCaseProvider,
      Provider<SaveValueUseCase> saveValueUseCaseProvider,
      Provider<CheckOnboardingPassedUseCase> checkOnboardingPassedUseCaseProvider,
      Provider<FeatureProvider> promoConfigProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.authManagerProvider = authManagerProvider;
    this.getInviteLinkUseCaseProvider = getInviteLinkUseCaseProvider;
    this.fetchProfileWithCacheProvider = fetchProfileWithCacheProvider;
    this.fetchGroupsUseCaseProvider = fetchGroupsUseCaseProvider;
    this.updateProfileProgressUseCaseProvider = updateProfileProgressUseCaseProvider;
    this.screenRouterProvider = screenRouterProvider;
    this.splashNavigationProvider = splashNavigationProvider;
    this.getTutorialNavigationArgumentProvider = getTutorialNavigationArgumentProvider;
    this.hasAllowAccessLocationShownUseCaseProvider = hasAllowAccessLocationShownUseCaseProvider;
    this.refreshPurchasesUseCaseProvider = refreshPurchasesUseCaseProvider;
    this.saveValueUseCaseProvider = saveValueUseCaseProvider;
    this.checkOnboardingPassedUseCaseProvider = checkOnboardingPassedUseCaseProvider;
    this.promoConfigProvider = promoConfigProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  /**
   * Java evaluates the fourteen provider calls left to right, so if one throws, the later
   * providers are not called and the module method never runs.
   */
  @Override
  public ViewModel get() {
    return provideSplashViewModel(authManagerProvider.get(), getInviteLinkUseCaseProvider.get(), fetchProfileWithCacheProvider.get(), fetchGroupsUseCaseProvider.get(), updateProfileProgressUseCaseProvider.get(), screenRouterProvider.get(), splashNavigationProvider.get(), getTutorialNavigationArgumentProvider.get(), hasAllowAccessLocationShownUseCaseProvider.get(), refreshPurchasesUseCaseProvider.get(), saveValueUseCaseProvider.get(), checkOnboardingPassedUseCaseProvider.get(), promoConfigProvider.get(), remoteConfigProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same parameters in the same order; it adds no
   * caching, so two calls give two independent factories that share the same providers.
   */
  public static SplashViewModelFactory create(
      Provider<AuthManagerCompletable> authManagerProvider,
      Provider<GetInviteLinkUseCase> getInviteLinkUseCaseProvider,
      Provider<FetchProfileWithCache> fetchProfileWithCacheProvider,
      Provider<FetchGroupsUseCase> fetchGroupsUseCaseProvider,
      Provider<UpdateProfileProgressUseCase> updateProfileProgressUseCaseProvider,
      Provider<ScreenRouter> screenRouterProvider,
      Provider<SplashNavigationProvider> splashNavigationProvider,
      Provider<GetTutorialNavigationArgument> getTutorialNavigationArgumentProvider,
      Provider<HasAllowAccessLocationShownUseCase> hasAllowAccessLocationShownUseCaseProvider,
      Provider<RefreshPurchasesUseCase> refreshPurchasesUseCaseProvider,
      Provider<SaveValueUseCase> saveValueUseCaseProvider,
      Provider<CheckOnboardingPassedUseCase> checkOnboardingPassedUseCaseProvider,
      Provider<FeatureProvider> promoConfigProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new SplashViewModelFactory(authManagerProvider, getInviteLinkUseCaseProvider, fetchProfileWithCacheProvider, fetchGroupsUseCaseProvider, updateProfileProgressUseCaseProvider, screenRouterProvider, splashNavigationProvider, getTutorialNavigationArgumentProvider, hasAllowAccessLocationShownUseCaseProvider, refreshPurchasesUseCaseProvider, saveValueUseCaseProvider, checkOnboardingPassedUseCaseProvider, promoConfigProvider, remoteConfigProvider);
  }

  /**
   * Lets a caller that already holds the resolved dependencies build the ViewModel without
   * providers; get() also goes through this method, so both paths share the null check below.
   */
  public static ViewModel provideSplashViewModel(AuthManagerCompletable authManager,
      GetInviteLinkUseCase getInviteLinkUseCase, FetchProfileWithCache fetchProfileWithCache,
      FetchGroupsUseCase fetchGroupsUseCase, UpdateProfileProgressUseCase updateProfileProgressUseCase,
      ScreenRouter screenRouter, SplashNavigationProvider splashNavigationProvider,
      GetTutorialNavigationArgument getTutorialNavigationArgument,
      HasAllowAccessLocationShownUseCase hasAllowAccessLocationShownUseCase,
      RefreshPurchasesUseCase refreshPurchasesUseCase, SaveValueUseCase saveValueUseCase,
      CheckOnboardingPassedUseCase checkOnboardingPassedUseCase, FeatureProvider promoConfig,
      RemoteConfig remoteConfig) {
    // A non-null result is returned unchanged; a null one makes checkNotNull throw with the quoted
    // message, whether the call came from get() or directly.
    return Preconditions.checkNotNull(SplashModule.INSTANCE.provideSplashViewModel(authManager, getInviteLinkUseCase, fetchProfileWithCache, fetchGroupsUseCase, updateProfileProgressUseCase, screenRouter, splashNavigationProvider, getTutorialNavigationArgument, hasAllowAccessLocationShownUseCase, refreshPurchasesUseCase, saveValueUseCase, checkOnboardingPassedUseCase, promoConfig, remoteConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
