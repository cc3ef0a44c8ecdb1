/*
 * Orders CountryCode values by country name using compareValues, which puts a null name before any
 * non-null one. Elements of any other type fail with a ClassCastException.
 */
package com.dradario.familytracker.invite.data.repository;

import com.dradario.familytracker.invite.domain.model.CountryCode;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class CountryCodeComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t1, T t2) {
        return ComparisonsKt.compareValues(((CountryCode) t1).getCountryName(), ((CountryCode) t2).getCountryName());
    }
}
