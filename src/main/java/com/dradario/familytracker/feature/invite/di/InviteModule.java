/*
 * Holds the factory methods that Dagger's generated code calls to build the invite feature's
 * objects: the country-code repository, InviteAnalytics, and the ViewModels for the invite flow,
 * country-code and phone-number screens. It keeps no state, and each call constructs new
 * instances, so any sharing comes from the caller caching the result. Each method that takes
 * arguments runs Kotlin's parameter null check on them before building anything, and a failure
 * names the string the check was given.
 */
package com.dradario.familytracker.feature.invite.di;

import androidx.lifecycle.ViewModel;

import com.dradario.familytracker.navigation.ScreenNavigation;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.error.DefaultErrorHandler;
import com.dradario.familytracker.invite.analytics.InviteAnalytics;
import com.dradario.familytracker.feature.invite.countrycode.viewmodel.CountryCodeViewModel;
import com.dradario.familytracker.invite.data.repository.AndroidCountryCodeProvider;
import com.dradario.familytracker.invite.domain.usecase.CountryCodesRepository;
import com.dradario.familytracker.invite.domain.usecase.GetContactsUseCase;
import com.dradario.familytracker.invite.domain.usecase.GetCountryCodesUseCase;
import com.dradario.familytracker.invite.domain.usecase.InviteBySmsUseCase;
import com.dradario.familytracker.invite.flow.di.InviteFlowViewModel;
import com.dradario.familytracker.invite.flow.di.PhoneNumberFormatter;
import com.dradario.familytracker.feature.invite.error.InviteErrorHandler;
import com.dradario.familytracker.feature.invite.mapping.InviteErrorMapper;
import com.dradario.familytracker.invite.phonenumber.PhoneNumberViewModel;
import com.dradario.familytracker.invite.navigation.InviteScreenProvider;
import com.dradario.familytracker.profile.di.HasAllowAccessLocationShownUseCase;

import analytics.core.Analyst;

import kotlin.jvm.internal.Intrinsics;

public final class InviteModule
{
    /**
     * Single shared instance: the private constructor stops any others, and generated factories
     * call the methods through this field.
     */
    public static final InviteModule INSTANCE = new InviteModule();
    
    private InviteModule() {
    }
    
    public final ViewModel createCountryCodeViewModel(final GetCountryCodesUseCase getCountryCodesUseCase, final ScreenNavigation screenNavigation) {
        Intrinsics.checkParameterIsNotNull(getCountryCodesUseCase, "getCountryCodesUseCase");
        // The null check reports "flowRouter" rather than the Java parameter name, so error
        // messages use these strings.
        Intrinsics.checkParameterIsNotNull(screenNavigation, "flowRouter");
        // Each ViewModel gets its own new DefaultErrorHandler instead of an injected one.
        return new CountryCodeViewModel(getCountryCodesUseCase, screenNavigation, new DefaultErrorHandler());
    }
    
    public final ViewModel createInviteNavigationViewModel(final ScreenRouter screenRouter, final InviteScreenProvider inviteScreenProvider, final HasAllowAccessLocationShownUseCase hasAllowAccessLocationShownUseCase, final InviteAnalytics inviteAnalytics) {
        Intrinsics.checkParameterIsNotNull(screenRouter, "appRouter");
        Intrinsics.checkParameterIsNotNull(inviteScreenProvider, "inviteNavigationProvider");
        Intrinsics.checkParameterIsNotNull(hasAllowAccessLocationShownUseCase, "hasAllowAccessLocationShownUseCase");
        Intrinsics.checkParameterIsNotNull(inviteAnalytics, "inviteAnalytics");
        // PhoneNumberViewModel's constructor takes the use case before the screen provider, so the
        // arguments are reordered here rather than passed in this method's order.
        return new PhoneNumberViewModel(screenRouter, hasAllowAccessLocationShownUseCase, inviteScreenProvider, inviteAnalytics);
    }
    
    public final CountryCodesRepository createContactRepository() {
        // Takes no inputs and returns a new AndroidCountryCodeProvider on every call; the
        // component caches the first one for its lifetime.
        return new AndroidCountryCodeProvider();
    }
    
    public final ViewModel createInviteViewModel(final GetContactsUseCase getContactsUseCase, final InviteBySmsUseCase inviteBySmsUseCase, final PhoneNumberFormatter phoneNumberFormatter, final InviteErrorMapper inviteErrorMapper, final ScreenNavigation screenNavigation, final ScreenRouter screenRouter, final InviteScreenProvider inviteScreenProvider, final HasAllowAccessLocationShownUseCase hasAllowAccessLocationShownUseCase, final InviteAnalytics inviteAnalytics) {
        Intrinsics.checkParameterIsNotNull(getContactsUseCase, "chooseContactUseCase");
        Intrinsics.checkParameterIsNotNull(inviteBySmsUseCase, "inviteBySmsUseCase");
        Intrinsics.checkParameterIsNotNull(phoneNumberFormatter, "phoneNumberFormatter");
        Intrinsics.checkParameterIsNotNull(inviteErrorMapper, "phoneNumberMapper");
        Intrinsics.checkParameterIsNotNull(screenNavigation, "flowRouter");
        Intrinsics.checkParameterIsNotNull(screenRouter, "appRouter");
        Intrinsics.checkParameterIsNotNull(inviteScreenProvider, "inviteNavigationProvider");
        Intrinsics.checkParameterIsNotNull(hasAllowAccessLocationShownUseCase, "hasAllowAccessLocationShownUseCase");
        Intrinsics.checkParameterIsNotNull(inviteAnalytics, "inviteAnalytics");
        // The error handler is built here rather than injected: a fresh DefaultErrorHandler
        // wrapped in an InviteErrorHandler, passed eighth, between the screen provider and the
        // location use case.
        return new InviteFlowViewModel(getContactsUseCase, inviteBySmsUseCase, phoneNumberFormatter, inviteErrorMapper, screenNavigation, screenRouter, inviteScreenProvider, new InviteErrorHandler(new DefaultErrorHandler()), hasAllowAccessLocationShownUseCase, inviteAnalytics);
    }
    
    public final InviteAnalytics createInviteAnalytics(final Analyst analyst) {
        Intrinsics.checkParameterIsNotNull(analyst, "analyst");
        return new InviteAnalytics(analyst);
    }
}
