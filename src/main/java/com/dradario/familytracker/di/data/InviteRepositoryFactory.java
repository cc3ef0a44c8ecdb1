/*
 * Static-only provider that wraps an InviteApiService in the DefaultInviteManager built by
 * ApiServiceModule, throwing NullPointerException if the module returns null.
 */
package com.dradario.familytracker.di.data;

import com.dradario.familytracker.invite.data.remote.api.InviteApiService;
import com.dradario.familytracker.invite.data.remote.invitemanager.InviteManager;
import dagger.internal.Preconditions;

public final class InviteRepositoryFactory {

    public static InviteManager provideInviteRepository(InviteApiService inviteApiService) {
        Object createInviteRepository = ApiServiceModule.INSTANCE.createInviteRepository(inviteApiService);
        Preconditions.checkNotNull(createInviteRepository, "Cannot return null from a non-@Nullable @Provides method");
        // The cast cannot fail, since the module method is declared to return InviteManager.
        return (InviteManager) createInviteRepository;
    }
}
