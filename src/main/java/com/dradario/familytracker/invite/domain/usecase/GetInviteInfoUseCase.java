/*
 * Resolves an invite id into its InviteInfo and rejects invites that the current user should not
 * accept. The invite fetched from InviteManager passes through three checks in order: expiry, then
 * the own-link check (only if a local profile has been created), then a check that the sender is
 * not already a member of any of the user's groups. Each check either passes the same InviteInfo
 * along or ends the Single with an error, so the first failing check decides which exception the
 * caller sees.
 */
package com.dradario.familytracker.invite.domain.usecase;

import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.business.groups.domain.model.Group;
import com.dradario.familytracker.business.groups.domain.model.GroupMember;
import com.dradario.familytracker.invite.data.remote.invitemanager.InviteManager;
import com.dradario.familytracker.invite.domain.error.InviteAcceptException;
import com.dradario.familytracker.invite.domain.error.InviteSendException;
import com.dradario.familytracker.business.invite.domain.error.LinkExpiredException;
import com.dradario.familytracker.invite.domain.model.InviteInfo;
import com.dradario.familytracker.photo.picker.ProfileRepository;

import io.reactivex.Single;

import kotlin.jvm.functions.Function1;

import java.util.Date;
import java.util.List;
import java.util.Objects;

public final class GetInviteInfoUseCase implements Function1<String, Single<InviteInfo>> {
    private final InviteManager inviteManager;
    private final ProfileRepository profileRepository;
    private final GroupsRepository groupsRepository;

    public GetInviteInfoUseCase(InviteManager inviteManager,
            ProfileRepository profileRepository,
            GroupsRepository groupsRepository) {
        this.inviteManager = inviteManager;
        this.profileRepository = profileRepository;
        this.groupsRepository = groupsRepository;
    }

    @Override
    public Single<InviteInfo> invoke(String inviteId) {
        // The last flatMap ignores the profile branch's value and reuses the captured invite, so
        // that branch matters only through the error it may raise.
        return inviteManager.getInviteInfo(inviteId)
                .flatMap(this::checkIsLinkExpired)
                .flatMap(invite -> profileRepository.isCurrentProfileCreated()
                        .flatMap(isCurrentProfileCreated -> {
                            // Without a created profile the own-link check is skipped and the
                            // invite passes on unchanged.
                            if (isCurrentProfileCreated) {
                                return checkIsYourOwnLink(invite);
                            } else {
                                return Single.just(invite);
                            }
                        })
                        .flatMap(it -> checkIsInCommonGroup(invite)));
    }

    private Single<InviteInfo> checkIsLinkExpired(InviteInfo invite) {
        // Expiry is strict: a date equal to the current instant still passes, and only a date
        // earlier than now fails with LinkExpiredException.
        if (invite.getExpirationDate().compareTo(new Date()) < 0) {
            return Single.error(new LinkExpiredException());
        } else {
            return Single.just(invite);
        }
    }

    // Fails when the invite was sent from the local profile itself.
    private Single<InviteInfo> checkIsYourOwnLink(InviteInfo inviteInfo) {
        // The filter drops the profile when its id equals the sender id. switchIfEmpty turns that
        // empty result into InviteAcceptException. Otherwise the mapper swaps the profile back for
        // the original invite.
        return profileRepository.getFromLocal()
                .filter(new NotInvitedProfilePredicate(inviteInfo))
                .switchIfEmpty(Single.error(new InviteAcceptException()))
                .map(new InviteInfoMapper(inviteInfo));
    }

    private Single<InviteInfo> checkIsInCommonGroup(InviteInfo invite) {
        return groupsRepository.get()
                .flatMap(groups -> {
                    if (hasCommonGroup(groups, invite)) {
                        // The explicit type argument gives both branches of the lambda the same
                        // Single<InviteInfo> type.
                        return Single.<InviteInfo>error(new InviteSendException());
                    } else {
                        return Single.just(invite);
                    }
                });
    }

    /**
     * Linear scan over every member of every group that returns true at the first id equal to the
     * sender id. An empty group list gives false. Through Objects.equals, two null ids also count
     * as a match.
     */
    private boolean hasCommonGroup(List<Group> groups, InviteInfo invite) {
        for (Group group : groups) {
            for (GroupMember member : group.getMembers()) {
                if (Objects.equals(member.getId(), invite.getSenderId())) {
                    return true;
                }
            }
        }
        return false;
    }
}
