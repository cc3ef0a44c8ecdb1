/*
 * Formats a phone number for display by feeding its international digits one at a time through
 * libphonenumber's as-you-type formatter for the country's region, then stripping the country
 * prefix.
 */
package com.dradario.familytracker.invite.flow.di

import com.dradario.familytracker.invite.domain.model.PhoneNumber
import com.google.i18n.phonenumbers.PhoneNumberUtil
import io.reactivex.Single

internal class PhoneNumberFormatter {

    private val util = PhoneNumberUtil.getInstance()

    fun format(phoneNumber: PhoneNumber): Single<String> {
        val countryCode = phoneNumber.countryCode.code
        val fullNumber = phoneNumber.internationalNumber
        val formatter = util.getAsYouTypeFormatter(util.getRegionCodeForCountryCode(countryCode))
        // Only the formatter's final output is kept; an empty number makes last() throw before the
        // Single is built.
        return Single.just(fullNumber.toCharArray().map { formatter.inputDigit(it) }.last())
            .map { it.removePrefix(phoneNumber.countryCode.phonePrefix).trim() }
    }
}
