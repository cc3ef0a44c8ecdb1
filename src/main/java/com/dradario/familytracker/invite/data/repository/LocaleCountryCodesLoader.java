/*
 * Callable that builds the priority country codes. For each locale from PriorityCountries, it asks
 * libphonenumber for the dial code of the locale's country and wraps the pair in a CountryCode.
 * The result keeps the order of the locale list and is not sorted. It runs when the Single from
 * AndroidCountryCodeProvider is subscribed.
 */
package com.dradario.familytracker.invite.data.repository;

import com.dradario.familytracker.invite.domain.model.CountryCode;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

final class LocaleCountryCodesLoader implements Callable {

    public static final LocaleCountryCodesLoader INSTANCE = new LocaleCountryCodesLoader();

    @Override
    public final List<CountryCode> call() {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        Iterable<Locale> locales = PriorityCountries.getPriorityLocales();

        // The first pass pairs each locale with its dial code; both Locale.CANADA and Locale.US
        // map to 1.
        List<Pair<Locale, Integer>> localesWithCodes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(locales, 10));
        for (Locale locale : locales) {
            Intrinsics.checkExpressionValueIsNotNull(locale, "it");
            // For a region the library does not recognise, getCountryCodeForRegion gives 0.
            localesWithCodes.add(TuplesKt.to(locale, Integer.valueOf(util.getCountryCodeForRegion(locale.getCountry()))));
        }

        List<CountryCode> countryCodes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(localesWithCodes, 10));
        for (Pair<Locale, Integer> pair : localesWithCodes) {
            // The value passed as priority is the dial code from the first pass; for example,
            // Locale.US becomes CountryCode(1, "US").
            int priority = ((Number) pair.getSecond()).intValue();
            Locale first = pair.getFirst();
            Intrinsics.checkExpressionValueIsNotNull(first, "it.first");
            String country = first.getCountry();
            Intrinsics.checkExpressionValueIsNotNull(country, "it.first.country");
            countryCodes.add(new CountryCode(priority, country));
        }

        return countryCodes;
    }
}
