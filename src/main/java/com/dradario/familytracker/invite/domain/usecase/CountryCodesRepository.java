package com.dradario.familytracker.invite.domain.usecase;

import com.dradario.familytracker.invite.domain.model.CountryCode;

import java.util.List;

import io.reactivex.Single;

/**
 * The country calling codes the number can be typed for: a few offered first, then all of them.
 */
public interface CountryCodesRepository {

    Single<List<CountryCode>> getPriorityCountries();

    Single<List<CountryCode>> getAllCountryCodes();
}
