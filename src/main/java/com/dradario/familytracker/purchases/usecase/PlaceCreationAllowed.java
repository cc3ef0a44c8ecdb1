/*
 * Answers whether one more place may be created, as a Single of Boolean. The current place count,
 * the places promo config and the premium flag are zipped. PlaceCreationZipper then compares the
 * count against the premium or regular limit.
 */
package com.dradario.familytracker.purchases.usecase;

import com.dradario.familytracker.groups.usecase.GetPlacesCountUseCase;
import com.dradario.familytracker.util.promo.config.RemoteConfig;
import io.reactivex.Single;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Checks if user is allowed to create one more place
 */
public final class PlaceCreationAllowed implements Function0<Single<Boolean>> {

    private final GetPlacesCountUseCase getPlacesCount;

    private final PremiumCheckUseCase checkIsPremium;

    private final RemoteConfig remoteConfig;

    public PlaceCreationAllowed(GetPlacesCountUseCase getPlacesCount,
                                PremiumCheckUseCase checkIsPremium,
                                RemoteConfig remoteConfig) {
        this.getPlacesCount = getPlacesCount;
        this.checkIsPremium = checkIsPremium;
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Single<Boolean> invoke() {
        // The order count, config, premium must match PlaceCreationZipper's positional casts, and
        // it differs from InviteFriendsAllowed, where the premium flag comes first. Any error,
        // including one thrown by the zipper, fails the returned Single.
        Single<Boolean> zipped = Single.zip(getPlacesCount.invoke(), remoteConfig.getPlaces(),
                checkIsPremium.invoke(), new PlaceCreationZipper<>());
        Intrinsics.checkExpressionValueIsNotNull(zipped, "Single.zip(s1, s2, s3, F…per.invoke(t1, t2, t3) })");
        return zipped;
    }

}
