package com.dradario.familytracker.auth.model;

import com.dradario.familytracker.business.auth.data.model.Token;

/**
 * Converts the {@link TokenResponse} DTO model into
 * reusable domain model {@link Token}
 */
public final class TokenResponseKt {

    /**
     * Passes the token, possibly null, straight to Token. A null response throws
     * NullPointerException.
     */
    public static final Token toToken(TokenResponse tokenResponse) {
        return new Token(tokenResponse.getToken());
    }
}
