/*
 * Decides, for a history request, whether start lies more than the allowed number of days after
 * to, and gives the answer as a Single of Boolean. The premium flag and the history promo config
 * come from two Singles, which are zipped. HistoryDaysZipper then picks the premium or regular
 * limit and compares the two dates against it.
 */
package com.dradario.familytracker.purchases.usecase;

import com.dradario.familytracker.util.promo.config.RemoteConfig;
import io.reactivex.Single;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

/**
 * Returns if the time between [to] and [start] is greater than allowed to request a history
 */
public final class ExceededHistoryDaysChecker implements Function2<Date, Date, Single<Boolean>> {

    private final PremiumCheckUseCase checkIsPremium;

    private final RemoteConfig remoteConfig;

    public ExceededHistoryDaysChecker(PremiumCheckUseCase checkIsPremium,
                                      RemoteConfig remoteConfig) {
        this.checkIsPremium = checkIsPremium;
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Single<Boolean> invoke(Date start, Date to) {
        // A null date fails here, before any source Single is built.
        Intrinsics.checkParameterIsNotNull(start, "start");
        Intrinsics.checkParameterIsNotNull(to, "to");
        // Nothing runs until subscription, and the result emits only after both sources succeed.
        // An error from either source, or from the zipper, fails the whole Single.
        Single<Boolean> zipped = Single.zip(checkIsPremium.invoke(), remoteConfig.getHistory(),
                new HistoryDaysZipper(start, to));
        Intrinsics.checkExpressionValueIsNotNull(zipped, "Single.zip(s1, s2, BiFun…-> zipper.invoke(t, u) })");
        return zipped;
    }

}
