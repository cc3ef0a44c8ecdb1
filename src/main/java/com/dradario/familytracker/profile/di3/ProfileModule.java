/*
 * Holds the construction logic for the profile view model and its analytics helper. The generated
 * factories call it through the INSTANCE singleton. provideProfileViewModel maps its inputs onto
 * the ProfileViewModel constructor and adds a new DefaultErrorHandler for each view model.
 */
package com.dradario.familytracker.profile.di3;

import androidx.lifecycle.ViewModel;

import analytics.core.Analyst;

import com.dradario.familytracker.profile.di.ChangeNotificationsStatusUseCase;
import com.dradario.familytracker.profile.di.FetchProfileIfEmpty;
import com.dradario.familytracker.profile.di.ProfileStreamProvider;
import com.dradario.familytracker.purchases.usecase.PremiumCheckUseCase;
import com.dradario.familytracker.common.business.usecase.EnsureNetworkConnectionUseCase;
import com.dradario.familytracker.common.business.usecase.GetUserInitialsUseCase;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.error.DefaultErrorHandler;
import com.dradario.familytracker.profile.analytics.ProfileAnalytics;
import com.dradario.familytracker.profile.navigation.ProfileNavigationProvider;
import com.dradario.familytracker.feature.profile.viewmodel.ProfileViewModel;
import com.dradario.familytracker.util.promo.config.RemoteConfig;

public final class ProfileModule {
    /**
     * The generated factories call methods on this shared instance; the private constructor stops
     * any other instance from being made.
     */
    public static final ProfileModule INSTANCE = new ProfileModule();

    private ProfileModule() {
    }

    public final ViewModel provideProfileViewModel(ScreenRouter appRouter, ProfileStreamProvider observeProfileUseCase, GetUserInitialsUseCase getUserInitialsUseCase, FetchProfileIfEmpty updateProfileIfEmptyUseCase, ChangeNotificationsStatusUseCase changeNotificationsStatusUseCase, PremiumCheckUseCase checkIsPremiumUseCase, EnsureNetworkConnectionUseCase ensureNetworkConnectionUseCase, ProfileNavigationProvider profileNavigationProvider, RemoteConfig remoteConfig, ProfileAnalytics profileAnalytics) {
        // The constructor takes its arguments in a different order from this method.
        // Change-notifications comes before fetch-if-empty, and user initials comes after both.
        // Check the positions when editing either signature.
        return new ProfileViewModel(appRouter, observeProfileUseCase, changeNotificationsStatusUseCase, updateProfileIfEmptyUseCase, getUserInitialsUseCase, checkIsPremiumUseCase, ensureNetworkConnectionUseCase, profileNavigationProvider, new DefaultErrorHandler(), remoteConfig, checkIsPremiumUseCase, profileAnalytics);
    }

    /**
     * Each call returns a new ProfileAnalytics bound to the given Analyst.
     */
    public final ProfileAnalytics provideProfileAnalytics(Analyst analyst) {
        return new ProfileAnalytics(analyst);
    }
}
