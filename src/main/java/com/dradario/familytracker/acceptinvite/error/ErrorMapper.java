/*
 * Translates failures from the invite-accept flow into TrackerError values. An
 * InviteAcceptException is wrapped as it is, and an HttpErrorException with status 400, 403 or 404
 * is replaced by a new InvalidInviteException. Any other throwable is passed to the fallback
 * handler given to the constructor.
 */
package com.dradario.familytracker.acceptinvite.error;

import com.dradario.familytracker.invite.domain.error.InviteAcceptException;
import com.dradario.familytracker.network.error.HttpErrorException;
import com.dradario.familytracker.error.ErrorHandler;
import com.dradario.familytracker.error.TrackerError;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorMapper implements ErrorHandler {
    private final ErrorHandler fallbackHandler;

    public ErrorMapper(ErrorHandler fallbackHandler) {
        Intrinsics.checkParameterIsNotNull(fallbackHandler, "fallbackHandler");
        this.fallbackHandler = fallbackHandler;
    }

    // HTTP statuses that are reported as an invalid invite link
    private final boolean isRejectedStatus(int statusCode) {
        return statusCode == 403 || statusCode == 400 || statusCode == 404;
    }

    @Override
    public TrackerError handle(Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "throwable");

        // The checks run in order. A 404 HttpErrorException yields
        // TrackerError(InvalidInviteException, 0), while a 500 goes to fallbackHandler.handle.
        return throwable instanceof InviteAcceptException ? new TrackerError(throwable, 0) : (throwable instanceof HttpErrorException && isRejectedStatus(((HttpErrorException)throwable).getStatusCode()) ? new TrackerError((Throwable)(new InvalidInviteException()), 0) : this.fallbackHandler.handle(throwable));
    }
}
