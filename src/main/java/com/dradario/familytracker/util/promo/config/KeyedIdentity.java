/*
 * Identity function that returns its argument unchanged; used as a map step that only changes the
 * static type.
 */
package com.dradario.familytracker.util.promo.config;

import io.reactivex.functions.Function;

public final class KeyedIdentity<T, R> implements Function<T, T> {
    public static final KeyedIdentity INSTANCE = new KeyedIdentity<>();
    
    @Override
    public final T apply(T it) {
        return it;
    }
}
