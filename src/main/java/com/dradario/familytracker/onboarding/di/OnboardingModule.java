/*
 * Holds the two building methods for onboarding objects. One creates the analytics wrapper from
 * three analytics services. The other assembles the onboarding view model from use cases,
 * navigation, remote config and that analytics object. Neither method keeps state, so each call
 * returns a new object.
 */
package com.dradario.familytracker.onboarding.di;

import androidx.lifecycle.ViewModel;

import com.dradario.familytracker.analytics2.PurchaseAnalytics;
import com.dradario.familytracker.common.business.usecase.EnsureNetworkConnectionUseCase;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.error.DefaultErrorHandler;
import com.dradario.familytracker.profile.di.MarkOnboardingAsPassed;
import com.dradario.familytracker.purchases.usecase.PurchaseProductUseCase;
import com.dradario.familytracker.purchases.usecase.PurchaseStatusQuery;
import com.dradario.familytracker.purchases.usecase.PurchaserStatusQuery;
import com.dradario.familytracker.onboarding.analytics.OnboardingAnalytics;
import com.dradario.familytracker.feature.onboarding.navigation.OnboardingNavigationProvider;
import com.dradario.familytracker.onboarding.vm.OnboardingViewModel;
import com.dradario.familytracker.util.promo.config.RemoteConfig;

import org.jetbrains.annotations.NotNull;

import analytics.core.Analyst;
import analytics.handler.CommonEventHandler;

public final class OnboardingModule {

    /**
     * A single shared instance; the private constructor stops any other instance from being made.
     */
    public static final OnboardingModule INSTANCE = new OnboardingModule();

    private OnboardingModule() {
    }

    @NotNull
    public final ViewModel provideViewModel(
            @NotNull MarkOnboardingAsPassed markOnboardingAsPassedUseCase,
            @NotNull PurchaseProductUseCase purchaseProductUseCase,
            @NotNull EnsureNetworkConnectionUseCase ensureNetworkConnectionUseCase,
            @NotNull PurchaseStatusQuery observePurchaseLoadingUseCase,
            @NotNull PurchaserStatusQuery observePurchaserReinitializingUseCase,
            @NotNull ScreenRouter appRouter,
            @NotNull OnboardingNavigationProvider onboardingNavigationProvider,
            @NotNull RemoteConfig remoteConfig,
            @NotNull OnboardingAnalytics onboardingAnalytics) {

        // The constructor takes the arguments in a different order from this method's parameters.
        // The two status queries go last, and a new DefaultErrorHandler is inserted before the
        // analytics, so each view model gets its own error handler rather than an injected one.
        return new OnboardingViewModel(
                markOnboardingAsPassedUseCase,
                purchaseProductUseCase,
                ensureNetworkConnectionUseCase,
                appRouter,
                onboardingNavigationProvider,
                remoteConfig,
                new DefaultErrorHandler(),
                onboardingAnalytics,
                observePurchaseLoadingUseCase,
                observePurchaserReinitializingUseCase);
    }

    @NotNull
    public final OnboardingAnalytics provideOnboardingAnalytics(
            @NotNull CommonEventHandler commonEventHandler,
            @NotNull PurchaseAnalytics purchaseAnalytics,
            @NotNull Analyst analyst) {
        // Passes the arguments straight to the constructor, which builds its own error tracker
        // from the analyst.
        return new OnboardingAnalytics(commonEventHandler, purchaseAnalytics, analyst);
    }
}
