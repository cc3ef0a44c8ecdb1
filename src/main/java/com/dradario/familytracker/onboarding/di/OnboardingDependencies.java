/*
 * Lists the objects the onboarding component needs from outside, one getter each. The component's
 * nested providers call these getters on each get() and throw a NullPointerException if any of
 * them returns null.
 */
package com.dradario.familytracker.onboarding.di;

import com.dradario.familytracker.analytics2.PurchaseAnalytics;
import com.dradario.familytracker.common.business.data.UserProperties;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.network.state.NetworkStateChecker;
import com.dradario.familytracker.photo.picker.ProfileProgressRepository;
import com.dradario.familytracker.billing.key.ProductPurchaser;
import com.dradario.familytracker.business.purchases.data.repository.PurchasesRepository;
import com.dradario.familytracker.feature.onboarding.navigation.OnboardingNavigationProvider;
import com.dradario.familytracker.util.promo.config.RemoteConfig;

import org.jetbrains.annotations.NotNull;

import analytics.core.Analyst;
import analytics.handler.CommonEventHandler;

/**
 * Several getter names do not match their return types, so match by type: getLoadingState yields
 * the ProductPurchaser, getNetwork the RemoteConfig, getAppConfig the NetworkStateChecker, and
 * getUserDataStore the ProfileProgressRepository.
 */
public interface OnboardingDependencies {

    @NotNull ProductPurchaser getLoadingState();

    @NotNull OnboardingNavigationProvider getOnboardingNavigationProvider();

    @NotNull ScreenRouter getAppRouter();

    @NotNull RemoteConfig getNetwork();

    @NotNull CommonEventHandler getCommonEventHandler();

    @NotNull PurchaseAnalytics getPurchaseAnalytics();

    @NotNull NetworkStateChecker getAppConfig();

    @NotNull Analyst getAnalyst();

    @NotNull ProfileProgressRepository getUserDataStore();

    @NotNull UserProperties getUserInitialsFetcher();

    /**
     * Returns the purchases repository, not a use case, despite its name.
     */
    @NotNull PurchasesRepository getOnboardingPurchaseUseCase();

}
