/*
 * Turns an error into a TrackerError. Invalid phone numbers get their own invalid-number dialog
 * text, and every other throwable goes to the wrapped handler.
 */
package com.dradario.familytracker.feature.invite.error;

import com.dradario.familytracker.error.ErrorHandler;
import com.dradario.familytracker.error.TrackerError;
import com.dradario.familytracker.business.invite.domain.error.InvalidPhoneNumberException;
import com.dradario.familytracker.invite.res.Strings;

public final class InviteErrorHandler implements ErrorHandler {

    private final ErrorHandler fallbackHandler;

    public InviteErrorHandler(ErrorHandler fallbackHandler) {
        this.fallbackHandler = fallbackHandler;
    }

    @Override
    public TrackerError handle(Throwable throwable) {
        // instanceof also matches subclasses and is false for null, so a null throwable is passed
        // on to the fallback handler.
        return throwable instanceof InvalidPhoneNumberException
                ? new TrackerError(
                        throwable,
                        Strings.invite_friend_dialog_invalid_phone_number)
                : fallbackHandler.handle(throwable);
    }
}
