/*
 * Gson-mapped body of the token endpoint: the JSON key "token" fills the only field, which has no
 * setter. Equality, hash code and string form all derive from that field, which may be null.
 */
package com.dradario.familytracker.auth.model;

import com.google.gson.annotations.SerializedName;

/**
 * Authorization API service response mapped model.
 */
public final class TokenResponse {

    @SerializedName("token")
    private String token;

    public final String getToken() {
        return token;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof TokenResponse) {
                TokenResponse other = (TokenResponse) o;
                // The comparison is null-safe, so two responses whose tokens are both null count
                // as equal.
                if (token == null ? other.token == null : token.equals(other.token)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null token hashes to 0, which stays consistent with equals treating null tokens as
        // equal.
        return token != null ? token.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "TokenResponse(token=" + token + ")";
    }
}
