package com.dradario.familytracker.invite.flow.di;

import com.dradario.familytracker.business.invite.domain.error.InvalidPhoneNumberException;

import io.reactivex.functions.Predicate;

/**
 * An invalid number ends the invite quietly: the user was already told and may correct it.
 */
final class InvalidPhoneNumberErrorFilter implements Predicate<Throwable> {
    @Override
    public boolean test(Throwable throwable) {
        return throwable instanceof InvalidPhoneNumberException;
    }
}
