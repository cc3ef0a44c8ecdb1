/*
 * Dagger factory for GetCountryCodesUseCase: get() takes a CountryCodesRepository from its
 * Provider and wraps it in a new use case each time.
 */
package com.dradario.familytracker.invite.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCountryCodesUseCase_Factory implements Factory<GetCountryCodesUseCase> {
    private final Provider<CountryCodesRepository> countryCodesRepository;

    public GetCountryCodesUseCase_Factory(Provider<CountryCodesRepository> countryCodesRepository) {
        this.countryCodesRepository = countryCodesRepository;
    }

    @Override
    public GetCountryCodesUseCase get() {
        // Asks the provider on every call, so the use case sees whatever repository instance the
        // provider's scope gives out.
        return newInstance(this.countryCodesRepository.get());
    }

    public static GetCountryCodesUseCase_Factory create(Provider<CountryCodesRepository> countryCodesRepository) {
        return new GetCountryCodesUseCase_Factory(countryCodesRepository);
    }

    public static GetCountryCodesUseCase newInstance(CountryCodesRepository countryCodesRepository) {
        return new GetCountryCodesUseCase(countryCodesRepository);
    }
}
