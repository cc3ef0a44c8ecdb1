/*
 * Turns the place count, the places config and the premium flag into the creation decision, with
 * separate rules for premium and regular users.
 */
package com.dradario.familytracker.purchases.usecase;

import com.dradario.familytracker.promo.config.PlacesPromoConfig;
import io.reactivex.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class PlaceCreationZipper<T1, T2, T3, R> implements Function3<T1, T2, T3, R> {

    @Override
    public final R apply(T1 t1, T2 t2, T3 t3) {
        Intrinsics.checkParameterIsNotNull(t1, "t1");
        Intrinsics.checkParameterIsNotNull(t2, "t2");
        Intrinsics.checkParameterIsNotNull(t3, "t3");
        Boolean apply = (Boolean) t3;
        PlacesPromoConfig config = (PlacesPromoConfig) t2;
        Integer count = (Integer) t1;
        // For premium users the result is never false. Below the premium limit it is true; at or
        // above it, the IllegalArgumentException thrown here makes the zipped Single fail instead.
        if (apply) {
            // premium users must stay below the premium limit
            if (Intrinsics.compare(count, config.getPremiumLimit()) >= 0) {
                throw new IllegalArgumentException("I told you");
            }
            return (R) Boolean.TRUE;
        }
        // Regular users need a count strictly below the limit; for example, a limit of 5 allows
        // counts 0 to 4 and rejects 5.
        return (R) Boolean.valueOf(Intrinsics.compare(count, config.getLimit()) < 0);
    }

}
