package com.dradario.familytracker.invite.domain.usecase;

import io.reactivex.Single;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * The invite id of the link that opened the app, as the link helper reads it from the intent; an
 * empty string when the app was not opened from an invite link.
 */
public final class GetInviteLinkUseCase implements Function0<Single<String>> {
   private final InviteLinkHelper inviteLinkHelper;

   public GetInviteLinkUseCase(InviteLinkHelper inviteLinkHelper) {
      Intrinsics.checkParameterIsNotNull(inviteLinkHelper, "inviteLinkHelper");
      this.inviteLinkHelper = inviteLinkHelper;
   }

   @Override
   public Single<String> invoke() {
      return this.inviteLinkHelper.fetchFirstGroupId();
   }
}
