/*
 * Keeps a profile only when its id differs from the invite's sender id, so the own-link check gets
 * an empty result for the user's own invite. Two null ids count as equal.
 */
package com.dradario.familytracker.invite.domain.usecase;

import com.dradario.familytracker.invite.domain.model.InviteInfo;
import com.dradario.familytracker.profile.mapper.Profile;

import io.reactivex.functions.Predicate;

import java.util.Objects;

final class NotInvitedProfilePredicate implements Predicate<Profile> {
    private final InviteInfo inviteInfo;

    NotInvitedProfilePredicate(InviteInfo inviteInfo) {
        this.inviteInfo = inviteInfo;
    }

    @Override
    public boolean test(Profile profile) {
        return !Objects.equals(profile.getId(), inviteInfo.getSenderId());
    }
}
