/*
 * Callable that lists every region libphonenumber supports as a CountryCode of dial code and
 * region code, then sorts the list by country name. It runs through fromCallable on the io
 * scheduler when the full-list Single is subscribed.
 */
package com.dradario.familytracker.invite.data.repository;

import com.dradario.familytracker.invite.domain.model.CountryCode;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

final class SupportedRegionCodesLoader implements Callable {

    public static final SupportedRegionCodesLoader INSTANCE = new SupportedRegionCodesLoader();

    @Override
    public final List<CountryCode> call() {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(util, "util");
        // The supported regions form a set whose iteration order is not specified, so only the
        // final sort fixes the list order.
        Iterable<String> regions = util.getSupportedRegions();
        Intrinsics.checkExpressionValueIsNotNull(regions, "util.supportedRegions");

        Collection<CountryCode> countryCodes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(regions, 10));
        for (String region : regions) {
            // For example, region "GB" gives dial code 44, producing CountryCode(44, "GB").
            int code = util.getCountryCodeForRegion(region);
            Intrinsics.checkExpressionValueIsNotNull(region, "it");
            countryCodes.add(new CountryCode(code, region));
        }

        // sortedWith returns a new list ordered by CountryCodeComparator, with null country names
        // first; countryCodes itself is left in set order.
        return CollectionsKt.sortedWith(countryCodes, new CountryCodeComparator<CountryCode>());
    }
}
