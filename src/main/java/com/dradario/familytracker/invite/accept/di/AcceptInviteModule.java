/*
 * Holds the construction logic for the accept-invite feature: one method builds
 * AcceptInviteViewModel, one builds WrongLinkViewModel and one builds AcceptInviteAnalytics. The
 * factories in this package call these methods through the single INSTANCE, and the analytics
 * object built here is passed back into the AcceptInviteViewModel method by
 * AcceptInviteViewModelFactory. Each method checks its arguments for null first, then calls a
 * constructor, and keeps no state between calls.
 */
package com.dradario.familytracker.invite.accept.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.dradario.familytracker.invite.domain.usecase.AcceptInviteUseCase;
import com.dradario.familytracker.invite.domain.usecase.GetInviteInfoUseCase;
import com.dradario.familytracker.profile.di.CheckOnboardingPassedUseCase;
import com.dradario.familytracker.profile.di.FetchProfileWithCache;
import com.dradario.familytracker.profile.di.GetTutorialNavigationArgument;
import com.dradario.familytracker.profile.di.HasAllowAccessLocationShownUseCase;
import com.dradario.familytracker.profile.di.MarkOnboardingAsPassed;
import com.dradario.familytracker.business.profile.domain.usecase.MarkTutorialAsPassedUseCase;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.error.DefaultErrorHandler;
import com.dradario.familytracker.common.business.color.RandomColorProvider;
import com.dradario.familytracker.common.business.usecase.GetUserInitialsUseCase;
import com.dradario.familytracker.feature.acceptinvite.analytics.AcceptInviteAnalytics;
import com.dradario.familytracker.acceptinvite.error.ErrorMapper;
import com.dradario.familytracker.acceptinvite.navigation.AcceptInviteNavigationProvider;
import com.dradario.familytracker.acceptinvite.vm.AcceptInviteViewModel;
import com.dradario.familytracker.acceptinvite.vm.WrongLinkViewModel;

import analytics.core.Analyst;
import analytics.handler.CommonEventHandler;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless holder whose private constructor leaves INSTANCE as the only object, the one every
 * factory in this package calls through.
 */
public final class AcceptInviteModule {
    public static final AcceptInviteModule INSTANCE = new AcceptInviteModule();

    private AcceptInviteModule() {
    }

    /**
     * Returns the ViewModel supertype so the component can keep it as a Provider<ViewModel> in its
     * class-keyed map; the object is always a new AcceptInviteViewModel. The parameter order here
     * differs from the constructor's, so the mapping below must be kept in step when either
     * signature changes.
     */
    public final ViewModel provideAcceptInviteViewModel(
            GetInviteInfoUseCase getInviteInfoUseCase,
            AcceptInviteUseCase acceptInviteUseCase,
            FetchProfileWithCache getProfileUseCase,
            ScreenRouter appRouter,
            final Context context,
            GetTutorialNavigationArgument getTutorialNavigationArgumentUseCase,
            HasAllowAccessLocationShownUseCase hasAllowAccessLocationShownUseCase,
            AcceptInviteNavigationProvider acceptInviteNavigationProvider,
            GetUserInitialsUseCase getUserInitialsUseCase,
            MarkTutorialAsPassedUseCase markTutorialAsPassedUseCase,
            MarkOnboardingAsPassed markOnboardingAsPassedUseCase,
            AcceptInviteAnalytics acceptInviteAnalytics
    ) {
        // Each check throws, naming the parameter, before any object is built, so a missing input
        // fails here rather than later inside the ViewModel.
        Intrinsics.checkParameterIsNotNull(getInviteInfoUseCase, "getInviteInfoUseCase");
        Intrinsics.checkParameterIsNotNull(acceptInviteUseCase, "acceptInviteUseCase");
        Intrinsics.checkParameterIsNotNull(getProfileUseCase, "getProfileUseCase");
        Intrinsics.checkParameterIsNotNull(appRouter, "appRouter");
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(getTutorialNavigationArgumentUseCase, "getTutorialNavigationArgumentUseCase");
        Intrinsics.checkParameterIsNotNull(hasAllowAccessLocationShownUseCase, "hasAllowAccessLocationShownUseCase");
        Intrinsics.checkParameterIsNotNull(acceptInviteNavigationProvider, "acceptInviteNavigationProvider");
        Intrinsics.checkParameterIsNotNull(getUserInitialsUseCase, "getUserInitialsUseCase");
        Intrinsics.checkParameterIsNotNull(markTutorialAsPassedUseCase, "markTutorialAsPassedUseCase");
        Intrinsics.checkParameterIsNotNull(markOnboardingAsPassedUseCase, "markOnboardingAsPassedUseCase");
        Intrinsics.checkParameterIsNotNull(acceptInviteAnalytics, "acceptInviteAnalytics");
        // RandomColorProvider, ErrorMapper and its DefaultErrorHandler are not injected but
        // created anew on every call; the Context parameter is used only to build the color
        // provider.
        return new AcceptInviteViewModel(
                getInviteInfoUseCase,
                acceptInviteUseCase,
                getProfileUseCase,
                getTutorialNavigationArgumentUseCase,
                hasAllowAccessLocationShownUseCase,
                markTutorialAsPassedUseCase,
                getUserInitialsUseCase,
                markOnboardingAsPassedUseCase,
                new RandomColorProvider(context),
                appRouter,
                acceptInviteNavigationProvider,
                new ErrorMapper(new DefaultErrorHandler()),
                acceptInviteAnalytics);
    }

    /**
     * Returns a WrongLinkViewModel, which DaggerAcceptInviteComponent registers under
     * WrongLinkViewModel.class. It needs no analytics and no invite use cases, only routing,
     * profile, tutorial and onboarding-state inputs, passed to the constructor in a different
     * order from this signature.
     */
    public final ViewModel provideOnboardingViewModel(
            ScreenRouter appRouter,
            FetchProfileWithCache getProfileUseCase,
            GetTutorialNavigationArgument getTutorialNavigationArgumentUseCase,
            HasAllowAccessLocationShownUseCase hasAllowAccessLocationShown,
            AcceptInviteNavigationProvider navigationProvider,
            CheckOnboardingPassedUseCase checkOnboardingPassedUseCase
    ) {
        Intrinsics.checkParameterIsNotNull(appRouter, "appRouter");
        Intrinsics.checkParameterIsNotNull(getProfileUseCase, "getProfileUseCase");
        Intrinsics.checkParameterIsNotNull(getTutorialNavigationArgumentUseCase, "getTutorialNavigationArgumentUseCase");
        Intrinsics.checkParameterIsNotNull(hasAllowAccessLocationShown, "hasAllowAccessLocationShown");
        Intrinsics.checkParameterIsNotNull(navigationProvider, "navigationProvider");
        Intrinsics.checkParameterIsNotNull(checkOnboardingPassedUseCase, "checkOnboardingPassedUseCase");
        return new WrongLinkViewModel(
                appRouter,
                getProfileUseCase,
                getTutorialNavigationArgumentUseCase,
                hasAllowAccessLocationShown,
                checkOnboardingPassedUseCase,
                navigationProvider
        );
    }

    /**
     * A plain constructor call reached through AcceptInviteAnalyticsFactory, whose result then
     * becomes the last argument of provideAcceptInviteViewModel.
     */
    public final AcceptInviteAnalytics provideAcceptInviteAnalytics(
            Analyst analyst,
            CommonEventHandler commonEventHandler
    ) {
        Intrinsics.checkParameterIsNotNull(analyst, "analyst");
        Intrinsics.checkParameterIsNotNull(commonEventHandler, "commonEventHandler");
        return new AcceptInviteAnalytics(analyst, commonEventHandler);
    }
}
