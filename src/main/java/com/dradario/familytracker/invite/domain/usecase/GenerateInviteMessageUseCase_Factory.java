/*
 * Dagger factory for GenerateInviteMessageUseCase with one provider per constructor dependency.
 * Each call to get resolves all four providers and builds a new use case, create only stores the
 * providers, and newInstance builds the use case from objects the caller already has.
 */
package com.dradario.familytracker.invite.domain.usecase;

import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.groups.usecase.GetActiveGroupUseCase;
import com.dradario.familytracker.invite.data.remote.invitemanager.InviteManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GenerateInviteMessageUseCase_Factory implements Factory<GenerateInviteMessageUseCase> {
    /**
     * Fields are named after the dependency each provider supplies, not after the Provider type.
     */
    private final Provider<GroupsRepository> groupsRepository;
    private final Provider<InviteManager> inviteManager;
    private final Provider<InviteLinkHelper> linkHelper;
    private final Provider<GetActiveGroupUseCase> getActiveGroup;

    public GenerateInviteMessageUseCase_Factory(Provider<GroupsRepository> groupsRepository, Provider<InviteManager> inviteManager, Provider<InviteLinkHelper> linkHelper, Provider<GetActiveGroupUseCase> getActiveGroup) {
        this.groupsRepository = groupsRepository;
        this.inviteManager = inviteManager;
        this.linkHelper = linkHelper;
        this.getActiveGroup = getActiveGroup;
    }

    @Override
    public GenerateInviteMessageUseCase get() {
        // The four provider results are passed in the constructor's parameter order; swapping two
        // of them would fail to compile only if their types differ.
        return newInstance(this.groupsRepository.get(), this.inviteManager.get(), this.linkHelper.get(), this.getActiveGroup.get());
    }

    /**
     * No provider is called here; they are read only when get runs.
     */
    public static GenerateInviteMessageUseCase_Factory create(Provider<GroupsRepository> groupsRepository, Provider<InviteManager> inviteManager, Provider<InviteLinkHelper> linkHelper, Provider<GetActiveGroupUseCase> getActiveGroup) {
        return new GenerateInviteMessageUseCase_Factory(groupsRepository, inviteManager, linkHelper, getActiveGroup);
    }

    /**
     * Calls the constructor directly, so its null checks still apply.
     */
    public static GenerateInviteMessageUseCase newInstance(GroupsRepository groupsRepository, InviteManager inviteManager, InviteLinkHelper linkHelper, GetActiveGroupUseCase getActiveGroup) {
        return new GenerateInviteMessageUseCase(groupsRepository, inviteManager, linkHelper, getActiveGroup);
    }
}
