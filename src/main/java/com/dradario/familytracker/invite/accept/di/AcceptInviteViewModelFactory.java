/*
 * Adapts AcceptInviteModule.provideAcceptInviteViewModel to Dagger's Factory interface. The object
 * holds twelve providers, one per module input; get asks each for a value and passes them in order
 * to proxyProvideViewModel, which forwards them to the module and throws if it returns null. No
 * result is kept, so repeated get calls build new ViewModels; DaggerAcceptInviteComponent wraps
 * this factory in DoubleCheck to keep one.
 */
package com.dradario.familytracker.invite.accept.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.dradario.familytracker.invite.domain.usecase.AcceptInviteUseCase;
import com.dradario.familytracker.invite.domain.usecase.GetInviteInfoUseCase;
import com.dradario.familytracker.profile.di.FetchProfileWithCache;
import com.dradario.familytracker.profile.di.GetTutorialNavigationArgument;
import com.dradario.familytracker.profile.di.HasAllowAccessLocationShownUseCase;
import com.dradario.familytracker.profile.di.MarkOnboardingAsPassed;
import com.dradario.familytracker.business.profile.domain.usecase.MarkTutorialAsPassedUseCase;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.common.business.usecase.GetUserInitialsUseCase;
import com.dradario.familytracker.feature.acceptinvite.analytics.AcceptInviteAnalytics;
import com.dradario.familytracker.acceptinvite.navigation.AcceptInviteNavigationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AcceptInviteViewModelFactory implements Factory<ViewModel> {
    /**
     * The fields are set once in the constructor; their order matches the parameter order of
     * proxyProvideViewModel, which get relies on.
     */
    private final Provider<GetInviteInfoUseCase> inviteInfoProvider;

    private final Provider<AcceptInviteUseCase> acceptInviteUseCaseProvider;

    private final Provider<FetchProfileWithCache> profileUseCaseProvider;

    private final Provider<ScreenRouter> appRouterProvider;

    /**
     * The module uses this value only to build a RandomColorProvider for the ViewModel.
     */
    private final Provider<Context> contextProvider;

    private final Provider<GetTutorialNavigationArgument> tutorialArgumentUseCaseProvider;

    private final Provider<HasAllowAccessLocationShownUseCase> locationShownUseCaseProvider;

    private final Provider<AcceptInviteNavigationProvider> navigationProvider;

    private final Provider<GetUserInitialsUseCase> userInitialsUseCaseProvider;

    private final Provider<MarkTutorialAsPassedUseCase> markTutorialPassedProvider;

    private final Provider<MarkOnboardingAsPassed> markOnboardingPassedProvider;

    /**
     * In DaggerAcceptInviteComponent this is an unscoped AcceptInviteAnalyticsFactory, so each get
     * here receives a newly built analytics object.
     */
    private final Provider<AcceptInviteAnalytics> analyticsProvider;

    /**
     * Only stores the providers without calling them, so nothing is built until get; a null
     * provider is noticed only when get dereferences it.
     */
    public AcceptInviteViewModelFactory(
            Provider<GetInviteInfoUseCase> inviteInfoProvider,
            Provider<AcceptInviteUseCase> acceptInviteUseCaseProvider,
            Provider<FetchProfileWithCache> profileUseCaseProvider,
            Provider<ScreenRouter> appRouterProvider,
            Provider<Context> contextProvider,
            Provider<GetTutorialNavigationArgument> tutorialArgumentUseCaseProvider,
            Provider<HasAllowAccessLocationShownUseCase> locationShownUseCaseProvider,
            Provider<AcceptInviteNavigationProvider> navigationProvider,
            Provider<GetUserInitialsUseCase> userInitialsUseCaseProvider,
            Provider<MarkTutorialAsPassedUseCase> markTutorialPassedProvider,
            Provider<MarkOnboardingAsPassed> markOnboardingPassedProvider,
            Provider<AcceptInviteAnalytics> analyticsProvider
    ) {
        this.inviteInfoProvider = inviteInfoProvider;
        this.acceptInviteUseCaseProvider = acceptInviteUseCaseProvider;
        this.profileUseCaseProvider = profileUseCaseProvider;
        this.appRouterProvider = appRouterProvider;
        this.contextProvider = contextProvider;
        this.tutorialArgumentUseCaseProvider = tutorialArgumentUseCaseProvider;
        this.locationShownUseCaseProvider = locationShownUseCaseProvider;
        this.navigationProvider = navigationProvider;
        this.userInitialsUseCaseProvider = userInitialsUseCaseProvider;
        this.markTutorialPassedProvider = markTutorialPassedProvider;
        this.markOnboardingPassedProvider = markOnboardingPassedProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public ViewModel get() {
        // Every provider is called on each invocation, in field order; a provider that throws, or
        // a module null check that fails, aborts the whole construction.
        return proxyProvideViewModel(inviteInfoProvider.get(), acceptInviteUseCaseProvider.get(), profileUseCaseProvider.get(), appRouterProvider.get(), contextProvider.get(), tutorialArgumentUseCaseProvider.get(), locationShownUseCaseProvider.get(), navigationProvider.get(), userInitialsUseCaseProvider.get(), markTutorialPassedProvider.get(), markOnboardingPassedProvider.get(), analyticsProvider.get());
    }

    /**
     * Static entry point the component uses; it calls the constructor with the same argument
     * order.
     */
    public static AcceptInviteViewModelFactory create(
            Provider<GetInviteInfoUseCase> inviteInfoProvider,
            Provider<AcceptInviteUseCase> acceptInviteUseCaseProvider,
            Provider<FetchProfileWithCache> profileUseCaseProvider,
            Provider<ScreenRouter> appRouterProvider,
            Provider<Context> contextProvider,
            Provider<GetTutorialNavigationArgument> tutorialArgumentUseCaseProvider,
            Provider<HasAllowAccessLocationShownUseCase> locationShownUseCaseProvider,
            Provider<AcceptInviteNavigationProvider> navigationProvider,
            Provider<GetUserInitialsUseCase> userInitialsUseCaseProvider,
            Provider<MarkTutorialAsPassedUseCase> markTutorialPassedProvider,
            Provider<MarkOnboardingAsPassed> markOnboardingPassedProvider,
            Provider<AcceptInviteAnalytics> analyticsProvider
    ) {
        return new AcceptInviteViewModelFactory(inviteInfoProvider, acceptInviteUseCaseProvider, profileUseCaseProvider, appRouterProvider, contextProvider, tutorialArgumentUseCaseProvider, locationShownUseCaseProvider, navigationProvider, userInitialsUseCaseProvider, markTutorialPassedProvider, markOnboardingPassedProvider, analyticsProvider);
    }

    /**
     * Usable without providers: it takes ready inputs and passes them to the single module
     * instance in the same order the module signature expects.
     */
    public static ViewModel proxyProvideViewModel(
            GetInviteInfoUseCase getInviteInfoUseCase,
            AcceptInviteUseCase acceptInviteUseCase,
            FetchProfileWithCache getProfileUseCase,
            ScreenRouter appRouter,
            Context context,
            GetTutorialNavigationArgument getTutorialNavigationArgumentUseCase,
            HasAllowAccessLocationShownUseCase hasAllowAccessLocationShownUseCase,
            AcceptInviteNavigationProvider acceptInviteNavigationProvider,
            GetUserInitialsUseCase getUserInitialsUseCase,
            MarkTutorialAsPassedUseCase markTutorialAsPassedUseCase,
            MarkOnboardingAsPassed markOnboardingAsPassedUseCase,
            AcceptInviteAnalytics acceptInviteAnalytics
    ) {
        // Throws a NullPointerException with this message if the module returns null; the module
        // shown always returns a new object.
        return Preconditions.checkNotNull(
                AcceptInviteModule.INSTANCE.provideAcceptInviteViewModel(
                        getInviteInfoUseCase,
                        acceptInviteUseCase,
                        getProfileUseCase,
                        appRouter,
                        context,
                        getTutorialNavigationArgumentUseCase,
                        hasAllowAccessLocationShownUseCase,
                        acceptInviteNavigationProvider,
                        getUserInitialsUseCase,
                        markTutorialAsPassedUseCase,
                        markOnboardingAsPassedUseCase,
                        acceptInviteAnalytics),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
