/*
 * Predicate that passes only true values. WrongLinkViewModel uses it so that a false profile check
 * becomes an empty Maybe and the no-profile branch runs.
 */
package com.dradario.familytracker.acceptinvite.vm;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

final class TrueFilter implements Predicate<Boolean> {
    public static final TrueFilter instance;

    public boolean isTrue(Boolean it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Unboxes the value; a null Boolean is rejected by the check above first.
        return it.booleanValue();
    }

    @Override
    public boolean test(Boolean value) {
        return isTrue(value);
    }

    private TrueFilter() {
    }

    static {
        TrueFilter filter = new TrueFilter();
        instance = filter;
    }
}
