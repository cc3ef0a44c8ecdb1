/*
 * Checks a PhoneNumber with libphonenumber and emits it unchanged when valid, or fails with
 * InvalidPhoneNumberException.
 */
package com.dradario.familytracker.invite.domain.usecase;

import com.dradario.familytracker.business.invite.domain.error.InvalidPhoneNumberException;
import com.dradario.familytracker.invite.domain.model.PhoneNumber;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import io.reactivex.Single;

public final class PhoneNumberValidationKt {

    public static Single<PhoneNumber> validatePhoneNumber(PhoneNumber phoneNumber) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();

        try {
            // The country calling code is turned into a region code so the national number can be
            // parsed in that region's format. An unknown calling code yields the library's unknown
            // region, and parsing or validation then fails.
            String regionCode = phoneUtil.getRegionCodeForCountryCode(phoneNumber.getCountryCode().getCode());
            Phonenumber.PhoneNumber number = phoneUtil.parse(phoneNumber.getNationalNumber(), regionCode);

            // Parsing checks only the shape. isValidNumber also checks length and prefix against
            // the region's metadata, so a parsable but invalid number is still rejected.
            if (phoneUtil.isValidNumber(number)) {
                return Single.just(phoneNumber);
            } else {
                return Single.error(new InvalidPhoneNumberException());
            }
        } catch (NumberParseException exception) {
            return Single.error(new InvalidPhoneNumberException());
        }
    }
}
