/*
 * Contract for reading a first group id and turning an invite id into a link.
 */
package com.dradario.familytracker.invite.domain.usecase;

import io.reactivex.Single;

public interface InviteLinkHelper {
    Single<String> fetchFirstGroupId();

    Single<String> createInviteLink(String inviteId);
}
