package com.dradario.familytracker.invite.flow.di;

import com.dradario.familytracker.invite.domain.model.PhoneNumber;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.functions.Function;

/**
 * A valid number goes on to the formatter; any other keeps the text as typed.
 */
final class PhoneNumberToMaybe implements Function<PhoneNumber, MaybeSource<String>> {
    private final PhoneNumberFormatter formatter;

    PhoneNumberToMaybe(PhoneNumberFormatter formatter) {
        this.formatter = formatter;
    }

    @Override
    public MaybeSource<String> apply(PhoneNumber phoneNumber) {
        if (new ValidPhoneNumberFilter().test(phoneNumber)) {
            // Formatted from the digits alone, so formatting its own output gives the same text.
            return this.formatter.format(phoneNumber.copy(phoneNumber.getCountryCode(), phoneNumber.getNationalNumber().replaceAll("[^0-9]", ""))).toMaybe();
        }
        return Maybe.just(phoneNumber.getNationalNumber());
    }
}
