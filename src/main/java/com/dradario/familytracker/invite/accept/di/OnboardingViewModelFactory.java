/*
 * Adapts AcceptInviteModule.provideOnboardingViewModel, which builds a WrongLinkViewModel, to
 * Dagger's Factory interface. It holds six providers set at construction; get calls each in field
 * order and passes the values to proxyProvideViewModel, which calls the module and rejects a null
 * result. No result is kept, so the component wraps this factory in DoubleCheck to reuse one
 * instance.
 */
package com.dradario.familytracker.invite.accept.di;

import androidx.lifecycle.ViewModel;

import com.dradario.familytracker.profile.di.CheckOnboardingPassedUseCase;
import com.dradario.familytracker.profile.di.FetchProfileWithCache;
import com.dradario.familytracker.profile.di.GetTutorialNavigationArgument;
import com.dradario.familytracker.profile.di.HasAllowAccessLocationShownUseCase;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.acceptinvite.navigation.AcceptInviteNavigationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OnboardingViewModelFactory implements Factory<ViewModel> {
    private final Provider<ScreenRouter> appRouterProvider;

    private final Provider<FetchProfileWithCache> profileUseCaseProvider;

    private final Provider<GetTutorialNavigationArgument> tutorialArgumentUseCaseProvider;

    private final Provider<HasAllowAccessLocationShownUseCase> locationShownUseCaseProvider;

    private final Provider<AcceptInviteNavigationProvider> navigationProvider;

    /**
     * In the component this is the CheckOnboardingPassedUseCase provider built from the progress
     * repository and UserProperties providers.
     */
    private final Provider<CheckOnboardingPassedUseCase> checkOnboardingPassedProvider;

    /**
     * Only stores the references; no provider is called until get.
     */
    public OnboardingViewModelFactory(
            Provider<ScreenRouter> appRouterProvider,
            Provider<FetchProfileWithCache> profileUseCaseProvider,
            Provider<GetTutorialNavigationArgument> tutorialArgumentUseCaseProvider,
            Provider<HasAllowAccessLocationShownUseCase> locationShownUseCaseProvider,
            Provider<AcceptInviteNavigationProvider> navigationProvider,
            Provider<CheckOnboardingPassedUseCase> checkOnboardingPassedProvider
    ) {
        this.appRouterProvider = appRouterProvider;
        this.profileUseCaseProvider = profileUseCaseProvider;
        this.tutorialArgumentUseCaseProvider = tutorialArgumentUseCaseProvider;
        this.locationShownUseCaseProvider = locationShownUseCaseProvider;
        this.navigationProvider = navigationProvider;
        this.checkOnboardingPassedProvider = checkOnboardingPassedProvider;
    }

    @Override
    public ViewModel get() {
        // Fetches a fresh set of inputs, and so builds a new ViewModel, on every call; a provider
        // that throws stops the build before the module is reached.
        return proxyProvideViewModel(appRouterProvider.get(), profileUseCaseProvider.get(), tutorialArgumentUseCaseProvider.get(), locationShownUseCaseProvider.get(), navigationProvider.get(), checkOnboardingPassedProvider.get());
    }

    /**
     * Static factory the component calls with its provider fields.
     */
    public static OnboardingViewModelFactory create(
            Provider<ScreenRouter> appRouterProvider,
            Provider<FetchProfileWithCache> profileUseCaseProvider,
            Provider<GetTutorialNavigationArgument> tutorialArgumentUseCaseProvider,
            Provider<HasAllowAccessLocationShownUseCase> locationShownUseCaseProvider,
            Provider<AcceptInviteNavigationProvider> navigationProvider,
            Provider<CheckOnboardingPassedUseCase> checkOnboardingPassedProvider
    ) {
        return new OnboardingViewModelFactory(appRouterProvider, profileUseCaseProvider, tutorialArgumentUseCaseProvider, locationShownUseCaseProvider, navigationProvider, checkOnboardingPassedProvider);
    }

    /**
     * Takes ready inputs; the module then null-checks each by name before calling the
     * WrongLinkViewModel constructor, whose parameter order differs from this one.
     */
    public static ViewModel proxyProvideViewModel(
            ScreenRouter appRouter,
            FetchProfileWithCache getProfileUseCase,
            GetTutorialNavigationArgument getTutorialNavigationArgumentUseCase,
            HasAllowAccessLocationShownUseCase hasAllowAccessLocationShown,
            AcceptInviteNavigationProvider navigationProvider,
            CheckOnboardingPassedUseCase checkOnboardingPassedUseCase
    ) {
        // Throws a NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(
                AcceptInviteModule.INSTANCE.provideOnboardingViewModel(
                        appRouter,
                        getProfileUseCase,
                        getTutorialNavigationArgumentUseCase,
                        hasAllowAccessLocationShown,
                        navigationProvider,
                        checkOnboardingPassedUseCase),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
