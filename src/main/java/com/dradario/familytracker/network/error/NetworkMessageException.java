package com.dradario.familytracker.network.error;

import java.io.IOException;

/**
 * A request that could not be made for a reason told in the message, such as a missing auth token.
 * An IOException, so OkHttp interceptors may throw it and the call's subscriber receives it.
 */
public final class NetworkMessageException extends IOException {

    public NetworkMessageException(String message) {
        super(message);
    }
}
