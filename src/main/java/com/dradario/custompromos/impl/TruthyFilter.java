/*
 * Predicate that passes only Boolean true. Each item is cast to Boolean, and a null is rejected by
 * the parameter check with an exception.
 */
package com.dradario.custompromos.impl;

import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

final class TruthyFilter<T> implements Predicate  {

    public static final TruthyFilter INSTANCE = new TruthyFilter();

    @Override
    public boolean test(Object o) {
        return passThrough(((Boolean) o));
    }

    public final Boolean passThrough(Boolean it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it;
    }
}
