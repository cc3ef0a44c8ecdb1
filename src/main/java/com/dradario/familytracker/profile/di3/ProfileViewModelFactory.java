/*
 * Dagger factory for the profile view model. It holds one provider per input, and on each get() it
 * reads every provider and passes the values through ProfileModule.INSTANCE, rejecting a null
 * result. ProfileComponentImpl wraps it in DoubleCheck, which keeps the first result, so within a
 * component the view model is built only once.
 */
package com.dradario.familytracker.profile.di3;

import androidx.lifecycle.ViewModel;

import com.dradario.familytracker.profile.di.ChangeNotificationsStatusUseCase;
import com.dradario.familytracker.profile.di.FetchProfileIfEmpty;
import com.dradario.familytracker.profile.di.ProfileStreamProvider;
import com.dradario.familytracker.purchases.usecase.PremiumCheckUseCase;
import com.dradario.familytracker.common.business.usecase.EnsureNetworkConnectionUseCase;
import com.dradario.familytracker.common.business.usecase.GetUserInitialsUseCase;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.profile.analytics.ProfileAnalytics;
import com.dradario.familytracker.profile.navigation.ProfileNavigationProvider;
import com.dradario.familytracker.util.promo.config.RemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces the base ViewModel type, matching the map value type that ProfileComponentImpl uses.
 */
public final class ProfileViewModelFactory implements Factory<ViewModel> {
    private final Provider<ScreenRouter> appRouterProvider;
    private final Provider<ProfileStreamProvider> observeProfileProvider;
    /**
     * ProfileComponentImpl supplies GetUserInitialsUseCaseFactory.getInstance() here. It is the
     * only input that does not come from ProfileDependencies or a factory chain built on it.
     */
    private final Provider<GetUserInitialsUseCase> userInitialsProvider;
    private final Provider<FetchProfileIfEmpty> updateProfileProvider;
    private final Provider<ChangeNotificationsStatusUseCase> changeNotificationsProvider;
    private final Provider<PremiumCheckUseCase> checkIsPremiumProvider;
    private final Provider<EnsureNetworkConnectionUseCase> ensureNetworkProvider;
    private final Provider<ProfileNavigationProvider> profileNavigationProvider;
    private final Provider<RemoteConfig> remoteConfigProvider;
    private final Provider<ProfileAnalytics> profileAnalyticsProvider;

    /**
     * Only stores the providers and calls none of them, so no dependency is resolved until get().
     */
    public ProfileViewModelFactory(Provider<ScreenRouter> appRouterProvider, Provider<ProfileStreamProvider> observeProfileProvider, Provider<GetUserInitialsUseCase> userInitialsProvider, Provider<FetchProfileIfEmpty> updateProfileProvider, Provider<ChangeNotificationsStatusUseCase> changeNotificationsProvider, Provider<PremiumCheckUseCase> checkIsPremiumProvider, Provider<EnsureNetworkConnectionUseCase> ensureNetworkProvider, Provider<ProfileNavigationProvider> profileNavigationProvider, Provider<RemoteConfig> remoteConfigProvider, Provider<ProfileAnalytics> profileAnalyticsProvider) {
        this.appRouterProvider = appRouterProvider;
        this.observeProfileProvider = observeProfileProvider;
        this.userInitialsProvider = userInitialsProvider;
        this.updateProfileProvider = updateProfileProvider;
        this.changeNotificationsProvider = changeNotificationsProvider;
        this.checkIsPremiumProvider = checkIsPremiumProvider;
        this.ensureNetworkProvider = ensureNetworkProvider;
        this.profileNavigationProvider = profileNavigationProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.profileAnalyticsProvider = profileAnalyticsProvider;
    }

    /**
     * Static entry point for callers that already hold instances. Its parameter order follows
     * ProfileModule.provideProfileViewModel, not the ProfileViewModel constructor.
     */
    public static ViewModel provideProfileViewModel(ScreenRouter appRouter, ProfileStreamProvider observeProfileUseCase, GetUserInitialsUseCase getUserInitialsUseCase, FetchProfileIfEmpty updateProfileIfEmptyUseCase, ChangeNotificationsStatusUseCase changeNotificationsStatusUseCase, PremiumCheckUseCase checkIsPremiumUseCase, EnsureNetworkConnectionUseCase ensureNetworkConnectionUseCase, ProfileNavigationProvider profileNavigationProvider, RemoteConfig remoteConfig, ProfileAnalytics profileAnalytics) {
        // If the module ever returns null, checkNotNull throws a NullPointerException with this
        // message instead of passing null on.
        return Preconditions.checkNotNull(ProfileModule.INSTANCE.provideProfileViewModel(appRouter, observeProfileUseCase, getUserInitialsUseCase, updateProfileIfEmptyUseCase, changeNotificationsStatusUseCase, checkIsPremiumUseCase, ensureNetworkConnectionUseCase, profileNavigationProvider, remoteConfig, profileAnalytics), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Every parameter has a distinct Provider type, so passing them in the wrong order fails to
     * compile rather than wiring the wrong object.
     */
    public static ProfileViewModelFactory create(Provider<ScreenRouter> appRouterProvider, Provider<ProfileStreamProvider> observeProfileProvider, Provider<GetUserInitialsUseCase> userInitialsProvider, Provider<FetchProfileIfEmpty> updateProfileProvider, Provider<ChangeNotificationsStatusUseCase> changeNotificationsProvider, Provider<PremiumCheckUseCase> checkIsPremiumProvider, Provider<EnsureNetworkConnectionUseCase> ensureNetworkProvider, Provider<ProfileNavigationProvider> profileNavigationProvider, Provider<RemoteConfig> remoteConfigProvider, Provider<ProfileAnalytics> profileAnalyticsProvider) {
        return new ProfileViewModelFactory(appRouterProvider, observeProfileProvider, userInitialsProvider, updateProfileProvider, changeNotificationsProvider, checkIsPremiumProvider, ensureNetworkProvider, profileNavigationProvider, remoteConfigProvider, profileAnalyticsProvider);
    }

    @Override
    public ViewModel get() {
        // Java evaluates the arguments left to right, so every provider is called in field order
        // before ProfileModule runs. If any provider throws, such as one of ProfileComponentImpl's
        // null checks, the build stops before the view model is constructed.
        return provideProfileViewModel(appRouterProvider.get(), observeProfileProvider.get(), userInitialsProvider.get(), updateProfileProvider.get(), changeNotificationsProvider.get(), checkIsPremiumProvider.get(), ensureNetworkProvider.get(), profileNavigationProvider.get(), remoteConfigProvider.get(), profileAnalyticsProvider.get());
    }
}
