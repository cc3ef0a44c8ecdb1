package com.dradario.familytracker.network.error;

/**
 * A Google-shaped API answer (HTTP 200) whose status is not a success, e.g. INVALID_REQUEST, with
 * the answer's error message.
 */
public final class ApiErrorException extends Exception {

    private final String status;

    public ApiErrorException(String status, String message) {
        super(status + ": " + message);
        this.status = status;
    }

    public final String getStatus() {
        return status;
    }
}
