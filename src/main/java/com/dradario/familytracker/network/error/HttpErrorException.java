package com.dradario.familytracker.network.error;

import java.io.IOException;

/**
 * A response whose HTTP status is not 2xx, raised by HttpStatusInterceptor. Callers choose their
 * message from getStatusCode() (for example 400, 403 and 404 for a wrong invite).
 */
public final class HttpErrorException extends IOException {

    private final int statusCode;

    public HttpErrorException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public final int getStatusCode() {
        return statusCode;
    }
}
