package com.dradario.familytracker.error;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents an error: the exception that caused it and a string resource error code.
 */
public final class TrackerError {
    private final Throwable exception;
    /**
     * Holds a StringRes id chosen by DefaultErrorHandler, such as StringRes.server_error.
     */
    private final int errorCode;

    public final Throwable getException() {
        return this.exception;
    }

    public final int getErrorCode() {
        return this.errorCode;
    }

    public TrackerError(Throwable exception, int errorCode) {
        Intrinsics.checkParameterIsNotNull(exception, "exception");
        this.exception = exception;
        this.errorCode = errorCode;
    }
}
