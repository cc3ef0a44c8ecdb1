/*
 * Chains three lookups into one Single: the stored groups, then an invite id for the active group
 * from InviteManager, then the link that InviteLinkHelper creates for that id. Each step starts
 * only after the one before succeeds, and an error at any step ends the Single without running the
 * later steps.
 */
package com.dradario.familytracker.invite.domain.usecase;

import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.business.groups.domain.model.Group;
import com.dradario.familytracker.groups.usecase.GetActiveGroupUseCase;
import com.dradario.familytracker.invite.data.remote.invitemanager.InviteManager;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * The message that invites someone into the active group: a new invite for the group, its link,
 * and the text around it.
 */
public final class GenerateInviteMessageUseCase implements Function0<Single<String>> {
    private final GroupsRepository groupsRepository;
    private final InviteManager inviteManager;
    private final InviteLinkHelper linkHelper;
    private final GetActiveGroupUseCase getActiveGroup;

    /**
     * Each null dependency fails here with its parameter name.
     */
    public GenerateInviteMessageUseCase(GroupsRepository groupsRepository, InviteManager inviteManager, InviteLinkHelper linkHelper, GetActiveGroupUseCase getActiveGroup) {
        Intrinsics.checkParameterIsNotNull(groupsRepository, "groupsRepository");
        Intrinsics.checkParameterIsNotNull(inviteManager, "inviteManager");
        Intrinsics.checkParameterIsNotNull(linkHelper, "linkHelper");
        Intrinsics.checkParameterIsNotNull(getActiveGroup, "getActiveGroup");
        this.groupsRepository = groupsRepository;
        this.inviteManager = inviteManager;
        this.linkHelper = linkHelper;
        this.getActiveGroup = getActiveGroup;
    }

    @Override
    public Single<String> invoke() {
        // groupsRepository.get() is called each time invoke runs, and the Single it returns is
        // read once per subscription.
        return this.groupsRepository.get().flatMap(new Function<List<Group>, SingleSource<String>>() {
            @Override
            public SingleSource<String> apply(List<Group> groups) {
                // Only the active group's id is sent to InviteManager; the other groups in the
                // list are not used.
                return GenerateInviteMessageUseCase.this.inviteManager.getInviteId(GenerateInviteMessageUseCase.this.getActiveGroup.invoke(groups).getId());
            }
        }).flatMap(new Function<String, SingleSource<String>>() {
            @Override
            public SingleSource<String> apply(String inviteId) {
                // The Single emits whatever createInviteLink returns for this id, so the final
                // text comes entirely from InviteLinkHelper.
                return GenerateInviteMessageUseCase.this.linkHelper.createInviteLink(inviteId);
            }
        });
    }
}
