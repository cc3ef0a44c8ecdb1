/*
 * Gson response that holds one invite id, read from the JSON key "id", with value equality,
 * hashing and a readable string form based on that id.
 */
package com.dradario.familytracker.invite.data.remote;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class InviteIdResponse {

    /**
     * Nothing in this class assigns this field, so it stays null unless deserialization sets it.
     */
    @SerializedName("id")
    private String inviteId;

    public final String getInviteId() {
        return inviteId;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof InviteIdResponse) {
                InviteIdResponse other = (InviteIdResponse) o;
                if (Intrinsics.areEqual(this.inviteId, other.inviteId)) {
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
        String inviteId = this.inviteId;
        // A null id hashes to 0, which matches equals treating two null ids as equal.
        return inviteId != null ? inviteId.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "InviteIdResponse(inviteId=" + this.inviteId + ")";
    }

}
