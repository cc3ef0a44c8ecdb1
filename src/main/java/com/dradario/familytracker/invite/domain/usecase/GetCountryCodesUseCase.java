/*
 * Reads the priority country codes and the full list from one repository and hands them back as
 * one pair, so a screen gets both lists together or neither.
 */
package com.dradario.familytracker.invite.domain.usecase;

import com.dradario.familytracker.invite.domain.model.CountryCode;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.functions.BiFunction;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * The priority country codes (first) and all country codes (second), read together.
 */
public final class GetCountryCodesUseCase implements Function0<Single<Pair<List<CountryCode>, List<CountryCode>>>> {
    private final CountryCodesRepository countryCodesRepository;

    public GetCountryCodesUseCase(CountryCodesRepository countryCodesRepository) {
        Intrinsics.checkParameterIsNotNull(countryCodesRepository, "countryCodesRepository");
        this.countryCodesRepository = countryCodesRepository;
    }

    @Override
    public Single<Pair<List<CountryCode>, List<CountryCode>>> invoke() {
        // zip subscribes to both Singles and emits only after each has succeeded; if either fails,
        // the result fails with that error and the other is disposed. Each new subscription reads
        // both lists again.
        return Single.zip(this.countryCodesRepository.getPriorityCountries(), this.countryCodesRepository.getAllCountryCodes(),
                new BiFunction<List<CountryCode>, List<CountryCode>, Pair<List<CountryCode>, List<CountryCode>>>() {
                    @Override
                    public Pair<List<CountryCode>, List<CountryCode>> apply(List<CountryCode> priority, List<CountryCode> all) {
                        // The order is the contract: callers read first as the priority list and
                        // second as the full list, so swapping the arguments would swap the two
                        // lists on screen.
                        return new Pair<>(priority, all);
                    }
                });
    }
}
