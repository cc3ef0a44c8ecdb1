/*
 * Converts an InviteIdResponse into its invite id string by delegating to toInviteId, for use as
 * the map step in DefaultInviteManager.getInviteId.
 */
package com.dradario.familytracker.invite.data.remote.invitemanager;

import com.dradario.familytracker.invite.data.remote.InviteIdMappersKt;
import com.dradario.familytracker.invite.data.remote.InviteIdResponse;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class InviteIdMapper implements Function<InviteIdResponse, String> {
    /**
     * Stateless, so one shared instance serves every mapping.
     */
    public static final InviteIdMapper INSTANCE = new InviteIdMapper();

    InviteIdMapper() {
    }

    @Override
    public final String apply(InviteIdResponse it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return InviteIdMappersKt.toInviteId(it);
    }
}
