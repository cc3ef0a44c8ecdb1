/*
 * Maps the remote GetInviteInfoResponse to the domain InviteInfo. Its four values are passed in
 * order: sender id, sender name, avatar, expiration date. A null response throws before any
 * mapping, while null fields are copied as null.
 */
package com.dradario.familytracker.invite.data.remote;

import com.dradario.familytracker.invite.domain.model.InviteInfo;

import kotlin.jvm.internal.Intrinsics;

public final class InviteInfoMappersKt {

    public static final InviteInfo toInviteInfo(GetInviteInfoResponse $this$toInviteInfo) {
        Intrinsics.checkParameterIsNotNull($this$toInviteInfo, "$this$toInviteInfo");
        return new InviteInfo($this$toInviteInfo.getSenderId(), $this$toInviteInfo.getSenderName(), $this$toInviteInfo.getSenderAvatar(), $this$toInviteInfo.getExpirationDate());
    }
}
