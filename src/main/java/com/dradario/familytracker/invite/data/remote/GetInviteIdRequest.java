/*
 * Request body that carries one group id, which Gson writes under the JSON key "group_id".
 * Equality, hash and string form all come from that single value.
 */
package com.dradario.familytracker.invite.data.remote;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GetInviteIdRequest {

    @SerializedName("group_id")
    private final String groupId;

    public GetInviteIdRequest(String groupId) {
        // A null group id throws here, so an instance built through this constructor always holds
        // a non-null id.
        Intrinsics.checkParameterIsNotNull(groupId, "groupId");
        this.groupId = groupId;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof GetInviteIdRequest) {
                GetInviteIdRequest other = (GetInviteIdRequest) o;
                // areEqual compares with equals and counts two nulls as equal, so two requests for
                // the same group are interchangeable.
                if (Intrinsics.areEqual(this.groupId, other.groupId)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String groupId = this.groupId;
        return groupId != null ? groupId.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "GetInviteIdRequest(groupId=" + this.groupId + ")";
    }

}
