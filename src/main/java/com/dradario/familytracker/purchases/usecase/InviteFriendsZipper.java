/*
 * Combines the premium flag, the friends config and the member count into the invite decision.
 */
package com.dradario.familytracker.purchases.usecase;

import com.dradario.familytracker.promo.config.FriendsPromoConfig;
import io.reactivex.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class InviteFriendsZipper<T1, T2, T3, R> implements Function3<T1, T2, T3, R> {

    @Override
    public final R apply(T1 t1, T2 t2, T3 t3) {
        Intrinsics.checkParameterIsNotNull(t1, "t1");
        Intrinsics.checkParameterIsNotNull(t2, "t2");
        Intrinsics.checkParameterIsNotNull(t3, "t3");
        Integer groupSize = (Integer) t3;
        FriendsPromoConfig config = (FriendsPromoConfig) t2;
        Boolean apply = (Boolean) t1;
        // A premium user always gets true. Otherwise, with a limit of 3, a count of 2 gives true
        // and a count of 3 gives false, so the count must stay strictly below the limit.
        return (R) Boolean.valueOf(apply
                || Intrinsics.compare(groupSize, config.getLimit()) < 0);
    }

}
