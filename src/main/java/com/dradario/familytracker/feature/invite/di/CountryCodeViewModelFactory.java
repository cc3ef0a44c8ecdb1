/*
 * Builds the country-code screen's ViewModel for Dagger. The factory keeps two providers, and each
 * get() takes a use case and a navigation object from them. It passes both through the static
 * proxy to InviteModule and throws a NullPointerException with the message if the module returns
 * null.
 */
package com.dradario.familytracker.feature.invite.di;

import androidx.lifecycle.ViewModel;

import com.dradario.familytracker.navigation.ScreenNavigation;
import com.dradario.familytracker.invite.domain.usecase.GetCountryCodesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CountryCodeViewModelFactory implements Factory<ViewModel>
{
    private final Provider<ScreenNavigation> flowRouterProvider;
    private final Provider<GetCountryCodesUseCase> countryCodesUseCaseProvider;
    
    /**
     * Parameters arrive use case first, then navigation, which is the order get() and the proxy
     * pass them to the module.
     */
    public CountryCodeViewModelFactory(final Provider<GetCountryCodesUseCase> countryCodesUseCaseProvider, final Provider<ScreenNavigation> flowRouterProvider) {
        this.countryCodesUseCaseProvider = countryCodesUseCaseProvider;
        this.flowRouterProvider = flowRouterProvider;
    }
    
    public static CountryCodeViewModelFactory create(final Provider<GetCountryCodesUseCase> countryCodesUseCaseProvider, final Provider<ScreenNavigation> flowRouterProvider) {
        return new CountryCodeViewModelFactory(countryCodesUseCaseProvider, flowRouterProvider);
    }
    
    /**
     * Static form of the same step for callers that already hold both values, with the same null
     * rejection.
     */
    public static ViewModel proxyProvideCountryCodeViewModel(final GetCountryCodesUseCase getCountryCodesUseCase, final ScreenNavigation screenNavigation) {
        return Preconditions.checkNotNull(InviteModule.INSTANCE.createCountryCodeViewModel(getCountryCodesUseCase, screenNavigation), "Cannot return null from a non-@Nullable @Provides method");
    }
    
    @Override
    public ViewModel get() {
        return proxyProvideCountryCodeViewModel(this.countryCodesUseCaseProvider.get(), this.flowRouterProvider.get());
    }
}
