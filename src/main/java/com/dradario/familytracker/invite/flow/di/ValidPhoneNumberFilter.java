/*
 * Checks a phone number by running the shared validation synchronously.
 */
package com.dradario.familytracker.invite.flow.di;

import com.dradario.familytracker.invite.domain.model.PhoneNumber;
import com.dradario.familytracker.invite.domain.usecase.PhoneNumberValidationKt;

import io.reactivex.functions.Predicate;

/**
 * Passes numbers that are valid for their country code.
 */
final class ValidPhoneNumberFilter implements Predicate<PhoneNumber> {
    @Override
    public boolean test(PhoneNumber phoneNumber) {
        // blockingGet on the Completable returns the error validation ended with, or null on
        // success, so true means valid; it blocks the calling thread until validation finishes.
        return PhoneNumberValidationKt.validatePhoneNumber(phoneNumber).ignoreElement().blockingGet() == null;
    }
}
