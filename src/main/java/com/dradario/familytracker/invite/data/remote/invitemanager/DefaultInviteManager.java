/*
 * Implements InviteManager on top of the InviteApiService given to the constructor, which all
 * three methods call. Responses are converted with the shared mapper singletons, so callers get an
 * InviteInfo or a bare invite id String, while acceptance passes the Completable through
 * unchanged. Each method rejects a null argument as soon as it is called, before any request is
 * built.
 */
package com.dradario.familytracker.invite.data.remote.invitemanager;

import com.dradario.familytracker.invite.data.remote.api.InviteApiService;
import com.dradario.familytracker.invite.data.remote.GetInviteIdRequest;
import com.dradario.familytracker.invite.domain.model.InviteInfo;

import io.reactivex.Completable;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultInviteManager implements InviteManager {
    private final InviteApiService apiService;

    public DefaultInviteManager(InviteApiService apiService) {
        this.apiService = apiService;
    }

    @Override // com.dradario.familytracker.invite.data.remote.invitemanager.InviteManager
    public Single<InviteInfo> getInviteInfo(String inviteId) {
        Intrinsics.checkParameterIsNotNull(inviteId, "inviteId");
        // A failed request skips the mapper and reaches the subscriber as the same error.
        Single<InviteInfo> map = this.apiService.getInviteInfo(inviteId).map(InviteInfoMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(map, "apiService.getInviteInfo…map { it.toInviteInfo() }");
        return map;
    }

    @Override // com.dradario.familytracker.invite.data.remote.invitemanager.InviteManager
    public Completable acceptInvite(String inviteId) {
        Intrinsics.checkParameterIsNotNull(inviteId, "inviteId");
        return this.apiService.acceptInvite(inviteId);
    }

    @Override // com.dradario.familytracker.invite.data.remote.invitemanager.InviteManager
    public Single<String> getInviteId(String groupId) {
        Intrinsics.checkParameterIsNotNull(groupId, "groupId");
        // The group id travels in the POST body, not in the path.
        Single<String> map = this.apiService.getInviteId(new GetInviteIdRequest(groupId)).map(InviteIdMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(map, "apiService.getInviteId(G… .map { it.toInviteId() }");
        return map;
    }
}
