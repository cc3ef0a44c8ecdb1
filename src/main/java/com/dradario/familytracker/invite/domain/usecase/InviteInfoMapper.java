/*
 * Mapping function that ignores the Profile it receives and returns the InviteInfo given at
 * construction, so a passed profile check hands back the original invite.
 */
package com.dradario.familytracker.invite.domain.usecase;

import com.dradario.familytracker.invite.domain.model.InviteInfo;
import com.dradario.familytracker.profile.mapper.Profile;

import io.reactivex.functions.Function;

final class InviteInfoMapper implements Function<Profile, InviteInfo> {
    private final InviteInfo inviteInfo;

    InviteInfoMapper(InviteInfo inviteInfo) {
        this.inviteInfo = inviteInfo;
    }

    @Override
    public InviteInfo apply(Profile p1) {
        return inviteInfo;
    }
}
