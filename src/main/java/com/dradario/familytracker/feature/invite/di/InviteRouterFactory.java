/*
 * Supplies the ViewModel that drives invite-flow navigation through Dagger. It holds one Provider
 * per dependency, and each get call resolves all four and hands them to
 * InviteModule.createInviteNavigationViewModel. The result is null-checked before it is returned,
 * so a null from the module fails at injection time and never reaches the caller.
 */
package com.dradario.familytracker.feature.invite.di;

import androidx.lifecycle.ViewModel;

import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.profile.di.HasAllowAccessLocationShownUseCase;
import com.dradario.familytracker.invite.analytics.InviteAnalytics;
import com.dradario.familytracker.invite.navigation.InviteScreenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Follows the same pattern as InviteViewModelFactory with four dependencies and delegates to
 * InviteModule.createInviteNavigationViewModel. It also produces a ViewModel, so the two factories share a return type.
 */
public final class InviteRouterFactory implements Factory<ViewModel> {

    public InviteRouterFactory(Provider<ScreenRouter> screenRouterProvider,
                               Provider<InviteScreenProvider> screenProviderProvider,
                               Provider<HasAllowAccessLocationShownUseCase> hasAllowAccessLocationShownUseCaseProvider,
                               Provider<InviteAnalytics> analyticsTrackerProvider) {
        screenRouter = screenRouterProvider;
        screenProvider = screenProviderProvider;
        hasAllowAccessLocationShownUseCase = hasAllowAccessLocationShownUseCaseProvider;
        analyticsTracker = analyticsTrackerProvider;
    }

    @Override
    public ViewModel get() {
        // Every Provider is resolved again on every call; whether the same instance comes back
        // depends on the binding's scope, not on this factory.
        return provideInviteRouter(screenRouter.get(),
                screenProvider.get(),
                hasAllowAccessLocationShownUseCase.get(),
                analyticsTracker.get());
    }

    /**
     * get routes through this method too, so callers that already hold resolved dependencies and
     * the factory itself share the same null check.
     */
    public static ViewModel provideInviteRouter(ScreenRouter screenRouter,
                                        InviteScreenProvider screenProvider,
                                        HasAllowAccessLocationShownUseCase hasAllowAccessLocationShownUseCase,
                                        InviteAnalytics analyticsTracker) {
        ViewModel router = InviteModule.INSTANCE.createInviteNavigationViewModel(screenRouter,
                screenProvider,
                hasAllowAccessLocationShownUseCase,
                analyticsTracker);
        // When the module returns null, Preconditions.checkNotNull throws NullPointerException
        // with this message.
        Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
        return router;
    }

    /**
     * Static entry point for generated component code; it does exactly what the constructor does.
     */
    public static InviteRouterFactory create(Provider<ScreenRouter> screenRouterProvider,
                                             Provider<InviteScreenProvider> screenProviderProvider,
                                             Provider<HasAllowAccessLocationShownUseCase> hasAllowAccessLocationShownUseCaseProvider,
                                             Provider<InviteAnalytics> analyticsTrackerProvider) {
        return new InviteRouterFactory(screenRouterProvider,
                screenProviderProvider,
                hasAllowAccessLocationShownUseCaseProvider,
                analyticsTrackerProvider);
    }

    /**
     * These are Providers rather than instances, so nothing is resolved until get runs.
     */
    private final Provider<ScreenRouter> screenRouter;
    private final Provider<InviteScreenProvider> screenProvider;
    private final Provider<HasAllowAccessLocationShownUseCase> hasAllowAccessLocationShownUseCase;
    private final Provider<InviteAnalytics> analyticsTracker;
}
