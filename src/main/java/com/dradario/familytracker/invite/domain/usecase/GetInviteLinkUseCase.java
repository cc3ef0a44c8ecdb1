package com.dradario.familytracker.invite.domain.usecase;

import io.reactivex.Single;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * The invite id of the invite link the app was opened with (read from the activity's current
 * intent); empty when it was not opened with one.
 */
public final class GetInviteLinkUseCase implements Function0<Single<String>> {
    private final InviteLinkHelper inviteLinkHelper;

    public GetInviteLinkUseCase(InviteLinkHelper inviteLinkHelper) {
        Intrinsics.checkParameterIsNotNull(inviteLinkHelper, "inviteLinkHelper");
        this.inviteLinkHelper = inviteLinkHelper;
    }

    @Override
    public Single<String> invoke() {
        return inviteLinkHelper.fetchFirstGroupId();
    }
}
