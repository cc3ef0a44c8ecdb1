package com.dradario.familytracker.util.promo.config;

import com.dradario.custompromos.Feature;

import io.reactivex.Single;
import io.reactivex.functions.Function;

/**
 * Returns the given Single itself, so each Single passes through unchanged.
 */
final class SingleIdentity<T, R> implements Function<Single<Feature>, Single<Feature>> {
    public static final SingleIdentity INSTANCE = new SingleIdentity<>();
    
    @Override
    public final Single<Feature> apply(Single<Feature> it) {
        return it;
    }
}
