/*
 * Abstracts the three invite operations as RxJava types: obtain an invite id, load invite details,
 * and accept an invite, each keyed by one String.
 */
package com.dradario.familytracker.invite.data.remote.invitemanager;

import com.dradario.familytracker.invite.domain.model.InviteInfo;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface InviteManager {
    Single<String> getInviteId(String str);

    Single<InviteInfo> getInviteInfo(String str);

    Completable acceptInvite(String str);
}
