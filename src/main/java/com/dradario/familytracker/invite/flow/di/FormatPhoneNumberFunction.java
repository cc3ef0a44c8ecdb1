package com.dradario.familytracker.invite.flow.di;

import com.dradario.familytracker.invite.domain.model.PhoneNumber;

import io.reactivex.functions.Function;

/**
 * The number with the typed text as its national part; the country code stays.
 */
final class FormatPhoneNumberFunction implements Function<PhoneNumber, PhoneNumber> {
    private final String input;

    FormatPhoneNumberFunction(String input) {
        this.input = input;
    }

    @Override
    public PhoneNumber apply(PhoneNumber phoneNumber) {
        return phoneNumber.copy(phoneNumber.getCountryCode(), this.input);
    }
}
