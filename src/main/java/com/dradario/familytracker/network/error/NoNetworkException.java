package com.dradario.familytracker.network.error;

import java.io.IOException;

/**
 * Thrown by NetworkCheckInterceptor when the device has no connected network, before the request
 * goes out.
 */
public final class NoNetworkException extends IOException {

    public NoNetworkException() {
        super("No network connection");
    }
}
