/*
 * Returns the given Single unchanged, letting concatMapSingle subscribe to each prebuilt Single in
 * turn without transforming it.
 */
package com.dradario.familytracker.util.promo.config;

import com.dradario.custompromos.Keyed;

import io.reactivex.Single;
import io.reactivex.functions.Function;

final class SingleIdentity<T, R> implements Function<Single<Keyed>, Single<Keyed>> {
    public static final SingleIdentity INSTANCE = new SingleIdentity<>();
    
    @Override
    public final Single<Keyed> apply(Single<Keyed> it) {
        return it;
    }
}
