/*
 * Dagger factory for GetInviteLinkUseCase: get() builds a new use case around the InviteLinkHelper
 * its Provider returns, and newInstance does the same for a helper already in hand.
 */
package com.dradario.familytracker.invite.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetInviteLinkUseCase_Factory implements Factory<GetInviteLinkUseCase> {
  private final Provider<InviteLinkHelper> inviteLinkHelperProvider;

  public GetInviteLinkUseCase_Factory(Provider<InviteLinkHelper> inviteLinkHelperProvider) {
    this.inviteLinkHelperProvider = inviteLinkHelperProvider;
  }

  @Override
  public GetInviteLinkUseCase get() {
    // The helper is fetched at each get(), so its lifetime follows the provider's scope.
    return newInstance(inviteLinkHelperProvider.get());
  }

  public static GetInviteLinkUseCase_Factory create(Provider<InviteLinkHelper> inviteLinkHelperProvider) {
    return new GetInviteLinkUseCase_Factory(inviteLinkHelperProvider);
  }

  public static GetInviteLinkUseCase newInstance(InviteLinkHelper inviteLinkHelper) {
    return new GetInviteLinkUseCase(inviteLinkHelper);
  }
}
