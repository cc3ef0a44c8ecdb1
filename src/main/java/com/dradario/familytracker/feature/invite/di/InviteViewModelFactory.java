/*
 * Builds the invite screen's ViewModel through Dagger from contact lookup, SMS invitation,
 * phone-number formatting, error mapping, two navigation objects, a screen provider, a
 * location-permission check and analytics. Control runs from get, which resolves the stored
 * Providers, through provideInviteViewModel, which calls InviteModule.createInviteViewModel and
 * null-checks the result. The constructor and create only store the Providers, so building the
 * factory has no side effects. Failures in building a dependency appear only when get runs.
 */
package com.dradario.familytracker.feature.invite.di;

import androidx.lifecycle.ViewModel;

import com.dradario.familytracker.navigation.ScreenNavigation;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.invite.domain.usecase.GetContactsUseCase;
import com.dradario.familytracker.invite.domain.usecase.InviteBySmsUseCase;
import com.dradario.familytracker.profile.di.HasAllowAccessLocationShownUseCase;
import com.dradario.familytracker.invite.analytics.InviteAnalytics;
import com.dradario.familytracker.invite.flow.di.PhoneNumberFormatter;
import com.dradario.familytracker.feature.invite.mapping.InviteErrorMapper;
import com.dradario.familytracker.invite.navigation.InviteScreenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ViewModel for the invite flow by passing all nine dependencies to
 * InviteModule.createInviteViewModel. Every get call resolves each Provider again and calls
 * InviteModule again, so nothing is cached here.
 */
public final class InviteViewModelFactory implements Factory<ViewModel> {

    /**
     * Only stores the Providers and resolves none of them. A dependency that cannot be built fails
     * on the first get rather than here, and a null Provider would also fail only there, with a
     * NullPointerException.
     */
    public InviteViewModelFactory(Provider<GetContactsUseCase> getContactsUseCase,
                                  Provider<InviteBySmsUseCase> inviteBySmsUseCase,
                                  Provider<PhoneNumberFormatter> phoneNumberFormatter,
                                  Provider<InviteErrorMapper> errorMapper,
                                  Provider<ScreenNavigation> flowRouter,
                                  Provider<ScreenRouter> screenRouter,
                                  Provider<InviteScreenProvider> screenProvider,
                                  Provider<HasAllowAccessLocationShownUseCase> hasAllowAccessLocationShownUseCase,
                                  Provider<InviteAnalytics> analyticsTracker) {
        this.getContactsUseCase = getContactsUseCase;
        this.inviteBySmsUseCase = inviteBySmsUseCase;
        this.phoneNumberFormatter = phoneNumberFormatter;
        this.errorMapper = errorMapper;
        this.flowRouter = flowRouter;
        this.screenRouter = screenRouter;
        this.screenProvider = screenProvider;
        this.hasAllowAccessLocationShownUseCase = hasAllowAccessLocationShownUseCase;
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public ViewModel get() {
        // The Providers are resolved one after another in parameter order. If one throws, the ones
        // after it are never requested and no ViewModel is created.
        return provideInviteViewModel(getContactsUseCase.get(),
                inviteBySmsUseCase.get(),
                phoneNumberFormatter.get(),
                errorMapper.get(),
                flowRouter.get(),
                screenRouter.get(),
                screenProvider.get(),
                hasAllowAccessLocationShownUseCase.get(),
                analyticsTracker.get());
    }

    /**
     * The static form lets a caller that already holds the dependencies build a ViewModel without creating
     * a factory. get uses the same path.
     */
    public static ViewModel provideInviteViewModel(GetContactsUseCase getContactsUseCase,
                                           InviteBySmsUseCase inviteBySmsUseCase,
                                           PhoneNumberFormatter phoneNumberFormatter,
                                           InviteErrorMapper errorMapper,
                                           ScreenNavigation flowRouter,
                                           ScreenRouter screenRouter,
                                           InviteScreenProvider screenProvider,
                                           HasAllowAccessLocationShownUseCase hasAllowAccessLocationShownUseCase,
                                           InviteAnalytics analyticsTracker) {
        // The two navigation objects have distinct types, ScreenNavigation and ScreenRouter, so
        // the compiler rejects swapping them. Every argument reaches the module unchanged, in the
        // same position it arrived in.
        ViewModel viewModel = InviteModule.INSTANCE.createInviteViewModel(getContactsUseCase,
                inviteBySmsUseCase,
                phoneNumberFormatter,
                errorMapper,
                flowRouter,
                screenRouter,
                screenProvider,
                hasAllowAccessLocationShownUseCase,
                analyticsTracker);
        // A null from the module makes Preconditions.checkNotNull throw NullPointerException with
        // this message, so neither get nor this method ever returns null.
        Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
        return viewModel;
    }

    /**
     * Equivalent to the constructor. It is exposed as a static method so that generated component
     * code can build the factory without calling new.
     */
    public static InviteViewModelFactory create(Provider<GetContactsUseCase> getContactsUseCase,
                                                Provider<InviteBySmsUseCase> inviteBySmsUseCase,
                                                Provider<PhoneNumberFormatter> phoneNumberFormatter,
                                                Provider<InviteErrorMapper> errorMapper,
                                                Provider<ScreenNavigation> flowRouter,
                                                Provider<ScreenRouter> screenRouter,
                                                Provider<InviteScreenProvider> screenProvider,
                                                Provider<HasAllowAccessLocationShownUseCase> hasAllowAccessLocationShownUseCase,
                                                Provider<InviteAnalytics> analyticsTracker) {
        return new InviteViewModelFactory(getContactsUseCase,
                inviteBySmsUseCase,
                phoneNumberFormatter,
                errorMapper,
                flowRouter,
                screenRouter,
                screenProvider,
                hasAllowAccessLocationShownUseCase,
                analyticsTracker);
    }

    /**
     * There is one final Provider for each argument of createInviteViewModel, each set once in the
     * constructor; the factory keeps no other state between get calls.
     */
    private final Provider<GetContactsUseCase> getContactsUseCase;
    private final Provider<InviteBySmsUseCase> inviteBySmsUseCase;
    private final Provider<PhoneNumberFormatter> phoneNumberFormatter;
    private final Provider<InviteErrorMapper> errorMapper;
    private final Provider<ScreenNavigation> flowRouter;
    private final Provider<ScreenRouter> screenRouter;
    private final Provider<InviteScreenProvider> screenProvider;
    private final Provider<HasAllowAccessLocationShownUseCase> hasAllowAccessLocationShownUseCase;
    private final Provider<InviteAnalytics> analyticsTracker;
}
