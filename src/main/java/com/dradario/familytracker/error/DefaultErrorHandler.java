/*
 * Turns any Throwable into a TrackerError by testing its type in a fixed order and pairing it with
 * one of four string resources: timeout, no internet, server error, or unknown.
 */
package com.dradario.familytracker.error;

import com.dradario.familytracker.network.error.HttpErrorException;
import com.dradario.familytracker.network.error.NoNetworkException;
import com.dradario.familytracker.common.ui.R;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps a {@link Throwable} exception to a {@link TrackerError}
 * with a string resource error code chosen by the exception type.
 */
public final class DefaultErrorHandler implements ErrorHandler {
    @Override
    public TrackerError handle(Throwable throwable) {
        // A null throwable fails here with an exception instead of being mapped.
        Intrinsics.checkParameterIsNotNull(throwable, "throwable");
        // Checks run top to bottom and the first match wins. NoNetworkException and
        // UnknownHostException both map to no_internet_error, and anything unmatched, such as a
        // plain IOException, falls to unknown_error.
        return (throwable instanceof SocketTimeoutException)
                ? new TrackerError(throwable, R.string.timeout_error)
                : (throwable instanceof NoNetworkException)
                ? new TrackerError(throwable, R.string.no_internet_error)
                : (throwable instanceof UnknownHostException)
                ? new TrackerError(throwable, R.string.no_internet_error)
                : (throwable instanceof HttpErrorException)
                ? new TrackerError(throwable, R.string.server_error)
                : new TrackerError(throwable, R.string.unknown_error);
    }
}
