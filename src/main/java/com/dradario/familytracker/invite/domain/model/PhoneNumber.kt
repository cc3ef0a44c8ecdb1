package com.dradario.familytracker.invite.domain.model

/**
 * A phone number as typed: the chosen country code and the national part.
 */
data class PhoneNumber(val countryCode: CountryCode, val nationalNumber: String) {

    val internationalNumber: String get() = countryCode.phonePrefix + nationalNumber

    val flagAndPrefix: String get() = countryCode.flag + " " + countryCode.phonePrefix
}
