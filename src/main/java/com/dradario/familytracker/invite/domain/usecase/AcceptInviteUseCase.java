/*
 * Accepts an invitation through InviteManager and then refreshes the stored groups, returning the
 * two steps as one Completable. The group refresh runs only after the accept completes, and an
 * error from either step ends the Completable.
 */
package com.dradario.familytracker.invite.domain.usecase;

import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.invite.data.remote.invitemanager.InviteManager;

import io.reactivex.Completable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Joins the group of an invitation, then fetches the groups so the new one is stored.
 */
public final class AcceptInviteUseCase implements Function1<String, Completable> {
    private final GroupsRepository groupsRepository;
    private final InviteManager inviteManager;

    public AcceptInviteUseCase(GroupsRepository groupsRepository, InviteManager inviteManager) {
        Intrinsics.checkParameterIsNotNull(groupsRepository, "groupsRepository");
        Intrinsics.checkParameterIsNotNull(inviteManager, "inviteManager");
        this.groupsRepository = groupsRepository;
        this.inviteManager = inviteManager;
    }

    @Override
    public Completable invoke(String inviteId) {
        // A null inviteId throws here, before any call to InviteManager.
        Intrinsics.checkParameterIsNotNull(inviteId, "inviteId");
        // The argument to andThen is evaluated right away, so groupsRepository.update() is called
        // when invoke runs, but the Completable it returns is subscribed only after the accept
        // completes. If the accept fails, the refresh never runs.
        return inviteManager.acceptInvite(inviteId).andThen(groupsRepository.update());
    }
}
