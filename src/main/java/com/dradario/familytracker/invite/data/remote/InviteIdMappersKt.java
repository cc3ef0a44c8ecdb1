/*
 * Unwraps an InviteIdResponse into its invite id string. A null response throws, while a null id
 * inside it passes through unchanged.
 */
package com.dradario.familytracker.invite.data.remote;

import kotlin.jvm.internal.Intrinsics;

public final class InviteIdMappersKt {

    public static final String toInviteId(InviteIdResponse $this$toInviteId) {
        Intrinsics.checkParameterIsNotNull($this$toInviteId, "$this$toInviteId");
        return $this$toInviteId.getInviteId();
    }
}
