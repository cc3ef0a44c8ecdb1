/*
 * Gson-mapped description of an invite: who sent it (id, name, image) and when it expires, filled
 * from the keys sender_id, sender_name, sender_image and expire_time. The class has no constructor
 * or setters, so only reflection-based deserialization fills the fields; the getters expose them.
 * equals, hashCode and toString all use the same four fields.
 */
package com.dradario.familytracker.invite.data.remote;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class GetInviteInfoResponse {

    @SerializedName("sender_id")
    private String senderId;

    @SerializedName("sender_name")
    private String senderName;

    /**
     * The JSON key is sender_image, but the field is exposed as the sender avatar.
     */
    @SerializedName("sender_image")
    private String senderAvatar;

    /**
     * How the expire_time text becomes a Date depends on the date handling of the Gson instance
     * that parses the response.
     */
    @SerializedName("expire_time")
    private Date expirationDate;

    public final Date getExpirationDate() {
        return expirationDate;
    }

    public final String getSenderAvatar() {
        return senderAvatar;
    }

    public final String getSenderId() {
        return senderId;
    }

    public final String getSenderName() {
        return senderName;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof GetInviteInfoResponse) {
                GetInviteInfoResponse other = (GetInviteInfoResponse) o;
                // All four fields must match; areEqual treats null and null as equal, so two empty
                // responses are equal.
                if (Intrinsics.areEqual(this.senderId, other.senderId) && Intrinsics.areEqual(this.senderName, other.senderName) && Intrinsics.areEqual(this.senderAvatar, other.senderAvatar) && Intrinsics.areEqual(this.expirationDate, other.expirationDate)) {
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
        // result stays 0 when the date is null, so a null field adds nothing.
        int result = 0;
        String value = this.senderId;
        // The hash is ((h(senderId)*31 + h(senderName))*31 + h(senderAvatar))*31 +
        // h(expirationDate), with null counting as 0. For example, every field null gives 0.
        int hash = value != null ? value.hashCode() : 0;
        hash *= 31;
        value = this.senderName;
        hash += value != null ? value.hashCode() : 0;
        hash *= 31;
        value = this.senderAvatar;
        hash += value != null ? value.hashCode() : 0;
        hash *= 31;
        Date date = this.expirationDate;
        if (date != null) {
            result = date.hashCode();
        }
        return hash + result;
    }

    @Override
    public String toString() {
        return "GetInviteInfoResponse(senderId=" + senderId + ", senderName=" + senderName + ", senderAvatar=" + senderAvatar + ", expirationDate=" + expirationDate + ")";
    }
}
