package com.dradario.custompromos.impl;

import j.b.e0.Predicate;
import l.j0.d.Intrinsics;

final class TruthyFilter<T> implements Predicate  {

    public static final TruthyFilter INSTANCE = new TruthyFilter();

    @Override
    public boolean test(Object o) {
        // Only true elements pass; a non-Boolean element throws ClassCastException here.
        return passThrough(((Boolean) o));
    }

    public final Boolean passThrough(Boolean it) {
        Intrinsics.b(it, "it");
        return it;
    }
}
