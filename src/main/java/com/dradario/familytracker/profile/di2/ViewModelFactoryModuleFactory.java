/*
 * Supplies the profile screen's ViewModel to a Dagger graph: the constructor stores thirteen
 * providers, and each get() call asks every provider for a value and passes the values by position
 * to the static provideViewModelFactory, which delegates to ProfileModule.instance and rejects a
 * null result. The object returned is a ProfileViewModel, not a ViewModelProvider.Factory, and a
 * new one is built on every get() call. Field, constructor, create() and parameter order all match
 * ProfileModule.provideViewModelFactory, so a new dependency goes in the same position in each of
 * these lists.
 */
package com.dradario.familytracker.profile.di2;

import androidx.lifecycle.ViewModel;

import com.dradario.familytracker.business.auth.data.manager.AuthManagerCompletable;
import com.dradario.familytracker.groups.usecase.FetchGroupsUseCase;
import com.dradario.familytracker.profile.di.AvatarFileProvider;
import com.dradario.familytracker.profile.di.CreateProfileUseCase;
import com.dradario.familytracker.profile.di.GetProfileFromCache;
import com.dradario.familytracker.profile.di.GetTutorialNavigationArgument;
import com.dradario.familytracker.profile.di.HasAllowAccessLocationShownUseCase;
import com.dradario.familytracker.profile.di.ProfileUpdater;
import com.dradario.familytracker.common.business.usecase.EnsureNetworkConnectionUseCase;
import com.dradario.familytracker.common.business.usecase.GetUserInitialsUseCase;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.profilecreation.analytics.OnboardingAnalytics;
import com.dradario.familytracker.common.ui.action.ActionCallbacks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelFactoryModuleFactory implements Factory<ViewModel>
{
    /**
     * One provider per ViewModel dependency; none is read until get(), so a dependency that fails
     * to build only surfaces when the ViewModel is requested.
     */
    private final Provider<CreateProfileUseCase> createProfileUseCaseProvider;
    /**
     * Feeds the provideAvatarUseCase parameter, second in line here, although ProfileModule passes
     * it third to the ViewModel.
     */
    private final Provider<AvatarFileProvider> avatarUseCaseProvider;
    private final Provider<ProfileUpdater> updateProfileUseCaseProvider;
    private final Provider<GetUserInitialsUseCase> userInitialsUseCaseProvider;
    private final Provider<AuthManagerCompletable> loginUseCaseProvider;
    private final Provider<GetProfileFromCache> profileFromCacheUseCaseProvider;
    private final Provider<FetchGroupsUseCase> updateGroupsUseCaseProvider;
    private final Provider<GetTutorialNavigationArgument> tutorialUseCaseProvider;
    private final Provider<HasAllowAccessLocationShownUseCase> locationAccessUseCaseProvider;
    private final Provider<ScreenRouter> routerProvider;
    /**
     * Supplies the ActionCallbacks passed on as createProfileNavigationProvider.
     */
    private final Provider<ActionCallbacks> navigationProviderProvider;
    private final Provider<EnsureNetworkConnectionUseCase> networkConnectionUseCaseProvider;
    private final Provider<OnboardingAnalytics> analyticsProvider;

    /**
     * Only stores the providers and calls none of them, so building this factory triggers no
     * dependency construction.
     */
    public ViewModelFactoryModuleFactory(Provider<CreateProfileUseCase> createProfileUseCaseProvider, Provider<AvatarFileProvider> avatarUseCaseProvider, Provider<ProfileUpdater> updateProfileUseCaseProvider, Provider<GetUserInitialsUseCase> userInitialsUseCaseProvider, Provider<AuthManagerCompletable> loginUseCaseProvider, Provider<GetProfileFromCache> profileFromCacheUseCaseProvider, Provider<FetchGroupsUseCase> updateGroupsUseCaseProvider, Provider<GetTutorialNavigationArgument> tutorialUseCaseProvider, Provider<HasAllowAccessLocationShownUseCase> locationAccessUseCaseProvider, Provider<ScreenRouter> routerProvider, Provider<ActionCallbacks> navigationProviderProvider, Provider<EnsureNetworkConnectionUseCase> networkConnectionUseCaseProvider, Provider<OnboardingAnalytics> analyticsProvider) {
        this.createProfileUseCaseProvider = createProfileUseCaseProvider;
        this.avatarUseCaseProvider = avatarUseCaseProvider;
        this.updateProfileUseCaseProvider = updateProfileUseCaseProvider;
        this.userInitialsUseCaseProvider = userInitialsUseCaseProvider;
        this.loginUseCaseProvider = loginUseCaseProvider;
        this.profileFromCacheUseCaseProvider = profileFromCacheUseCaseProvider;
        this.updateGroupsUseCaseProvider = updateGroupsUseCaseProvider;
        this.tutorialUseCaseProvider = tutorialUseCaseProvider;
        this.locationAccessUseCaseProvider = locationAccessUseCaseProvider;
        this.routerProvider = routerProvider;
        this.navigationProviderProvider = navigationProviderProvider;
        this.networkConnectionUseCaseProvider = networkConnectionUseCaseProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Static entry for callers that already hold all thirteen objects; it does no lookups of its
     * own and applies the same non-null rule as get().
     */
    public static ViewModel provideViewModelFactory(CreateProfileUseCase createProfileUseCase, AvatarFileProvider provideAvatarUseCase, ProfileUpdater updateProfileUseCase, GetUserInitialsUseCase getUserInitialsUseCase, AuthManagerCompletable loginUseCase, GetProfileFromCache getProfileFromCacheUseCase, FetchGroupsUseCase updateGroupsUseCase, GetTutorialNavigationArgument getTutorialNavigationArgumentUseCase, HasAllowAccessLocationShownUseCase hasAllowAccessLocationShownUseCase, ScreenRouter router, ActionCallbacks createProfileNavigationProvider, EnsureNetworkConnectionUseCase ensureNetworkConnectionUseCase, OnboardingAnalytics analytics)
    {
        ViewModel viewModel = ProfileModule.instance.provideViewModelFactory(createProfileUseCase, provideAvatarUseCase, updateProfileUseCase, getUserInitialsUseCase, loginUseCase, getProfileFromCacheUseCase, updateGroupsUseCase, getTutorialNavigationArgumentUseCase, hasAllowAccessLocationShownUseCase, router, createProfileNavigationProvider, ensureNetworkConnectionUseCase, analytics);
        // Throws NullPointerException with this message if ProfileModule returns null;
        // ProfileModule always constructs a new ProfileViewModel, so the check only matters if
        // that method changes.
        Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
        return viewModel;
    }

    /**
     * Same effect as the constructor, with the identical argument order.
     */
    public static ViewModelFactoryModuleFactory create(Provider<CreateProfileUseCase> createProfileUseCaseProvider, Provider<AvatarFileProvider> avatarUseCaseProvider, Provider<ProfileUpdater> updateProfileUseCaseProvider, Provider<GetUserInitialsUseCase> userInitialsUseCaseProvider, Provider<AuthManagerCompletable> loginUseCaseProvider, Provider<GetProfileFromCache> profileFromCacheUseCaseProvider, Provider<FetchGroupsUseCase> updateGroupsUseCaseProvider, Provider<GetTutorialNavigationArgument> tutorialUseCaseProvider, Provider<HasAllowAccessLocationShownUseCase> locationAccessUseCaseProvider, Provider<ScreenRouter> routerProvider, Provider<ActionCallbacks> navigationProviderProvider, Provider<EnsureNetworkConnectionUseCase> networkConnectionUseCaseProvider, Provider<OnboardingAnalytics> analyticsProvider) {
        return new ViewModelFactoryModuleFactory(createProfileUseCaseProvider, avatarUseCaseProvider, updateProfileUseCaseProvider, userInitialsUseCaseProvider, loginUseCaseProvider, profileFromCacheUseCaseProvider, updateGroupsUseCaseProvider, tutorialUseCaseProvider, locationAccessUseCaseProvider, routerProvider, navigationProviderProvider, networkConnectionUseCaseProvider, analyticsProvider);
    }

    @Override
    public ViewModel get() {
        // Java evaluates these arguments left to right, so providers are called in parameter
        // order, each once per get(); whether a provider returns a shared or fresh object is up to
        // that provider, but the ViewModel itself is always new.
        return provideViewModelFactory(this.createProfileUseCaseProvider.get(), this.avatarUseCaseProvider.get(), this.updateProfileUseCaseProvider.get(), this.userInitialsUseCaseProvider.get(), this.loginUseCaseProvider.get(), this.profileFromCacheUseCaseProvider.get(), this.updateGroupsUseCaseProvider.get(), this.tutorialUseCaseProvider.get(), this.locationAccessUseCaseProvider.get(), this.routerProvider.get(), this.navigationProviderProvider.get(), this.networkConnectionUseCaseProvider.get(), this.analyticsProvider.get());
    }
}
