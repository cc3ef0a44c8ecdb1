/*
 * Fixed list of two locales, Canada then the US, read by LocaleCountryCodesLoader. Its order sets
 * the order of the priority country codes.
 */
package com.dradario.familytracker.invite.data.repository;

import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

public final class PriorityCountries {

    private static final List<Locale> priorityLocales;

    public static final List getPriorityLocales() {
        return priorityLocales;
    }

    static {
        priorityLocales = CollectionsKt.listOf(Locale.CANADA, Locale.US);
    }

}
