/*
 * Rx predicate that passes a Boolean through unchanged, so a stream keeps only true values; a null
 * input would throw when unboxed.
 */
package com.dradario.familytracker.profile.di;

import io.reactivex.functions.Predicate;

final class BooleanIdentityPredicate<T> implements Predicate<Boolean> {
    public static final BooleanIdentityPredicate INSTANCE = new BooleanIdentityPredicate();

    BooleanIdentityPredicate() {
    }

    @Override
    public final boolean test(Boolean it) {
        return it.booleanValue();
    }
}
