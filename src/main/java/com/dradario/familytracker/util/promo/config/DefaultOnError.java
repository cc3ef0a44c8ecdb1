/*
 * Error handler for onErrorReturn that ignores the throwable and always yields the default feature
 * given at construction.
 */
package com.dradario.familytracker.util.promo.config;

import com.dradario.custompromos.Keyed;

import io.reactivex.functions.Function;

/**
 * Replaces any error with the given default feature.
 */
public final class DefaultOnError<T, R> implements Function<Throwable, T> {
    final Keyed defaultFeature;
    
    @Override
    public final T apply(Throwable it) {
        // Unchecked cast: with erasure nothing is checked at this point.
        return (T) defaultFeature;
    }
    
    public DefaultOnError(Keyed defaultFeature) {
        super();
        this.defaultFeature = defaultFeature;
    }
}
