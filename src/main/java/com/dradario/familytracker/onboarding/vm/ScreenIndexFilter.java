/*
 * A stateless predicate shared through INSTANCE. It defers to ScreenState.Companion.isPage, so the
 * rule for valid indices lives in ScreenState.
 */
package com.dradario.familytracker.onboarding.vm;

import com.dradario.familytracker.feature.onboarding.model.ScreenState;

import io.reactivex.functions.Predicate;

/**
 * Lets through only indices that name an onboarding page.
 */
final class ScreenIndexFilter implements Predicate<Integer> {
    public static final ScreenIndexFilter INSTANCE = new ScreenIndexFilter();

    private ScreenIndexFilter() {
    }

    @Override
    public boolean test(Integer index) {
        return ScreenState.Companion.isPage(index);
    }
}
