/*
 * Converts a GetInviteInfoResponse into the domain InviteInfo by delegating to toInviteInfo;
 * DefaultInviteManager.getInviteInfo passes its shared instance to Single.map.
 */
package com.dradario.familytracker.invite.data.remote.invitemanager;

import com.dradario.familytracker.invite.data.remote.GetInviteInfoResponse;
import com.dradario.familytracker.invite.data.remote.InviteInfoMappersKt;
import com.dradario.familytracker.invite.domain.model.InviteInfo;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class InviteInfoMapper implements Function<GetInviteInfoResponse, InviteInfo> {
    public static final InviteInfoMapper INSTANCE = new InviteInfoMapper();

    InviteInfoMapper() {
    }

    @Override
    public final InviteInfo apply(GetInviteInfoResponse it) {
        // An exception thrown here inside Single.map becomes the Single's error instead of a
        // value.
        Intrinsics.checkParameterIsNotNull(it, "it");
        return InviteInfoMappersKt.toInviteInfo(it);
    }
}
