/*
 * Answers whether another member may be invited, as a Single of Boolean. Three sources are zipped:
 * the premium flag, the friends promo config, and the count of group members other than the
 * current user. InviteFriendsZipper combines them, so premium always allows, and otherwise the
 * count must be below the config limit.
 */
package com.dradario.familytracker.purchases.usecase;

import com.dradario.familytracker.groups.usecase.GetGroupMembersExceptMeUseCase;
import com.dradario.familytracker.util.promo.config.RemoteConfig;
import io.reactivex.Single;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Checks if user is allowed to invite one more family member
 */
public final class InviteFriendsAllowed implements Function0<Single<Boolean>> {

    private final PremiumCheckUseCase checkIsPremium;

    private final RemoteConfig remoteConfig;

    private final GetGroupMembersExceptMeUseCase getGroupMembersExceptMe;

    public InviteFriendsAllowed(PremiumCheckUseCase checkIsPremium,
                                RemoteConfig remoteConfig,
                                GetGroupMembersExceptMeUseCase getGroupMembersExceptMe) {
        this.checkIsPremium = checkIsPremium;
        this.remoteConfig = remoteConfig;
        this.getGroupMembersExceptMe = getGroupMembersExceptMe;
    }

    @Override
    public Single<Boolean> invoke() {
        // The order is premium, config, then size, because InviteFriendsZipper casts t1, t2 and t3
        // by position. Reordering them makes the Single fail with a ClassCastException when the
        // values arrive.
        Single<Boolean> zipped = Single.zip(checkIsPremium.invoke(), remoteConfig.getFriends(),
                getGroupMembersExceptMe.invoke().map(GroupSizeMapper.INSTANCE),
                new InviteFriendsZipper<>());
        Intrinsics.checkExpressionValueIsNotNull(zipped, "Single.zip(s1, s2, s3, F…per.invoke(t1, t2, t3) })");
        return zipped;
    }

}
