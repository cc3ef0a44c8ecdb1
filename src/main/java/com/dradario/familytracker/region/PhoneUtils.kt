/*
 * Public wrappers around libphonenumber and Android's PhoneNumberUtils. They look up a region's
 * country calling code, read the SIM's region, and format a parsed number in national form.
 */
@file:JvmName("PhoneUtils")

package com.dradario.familytracker.region

import android.content.Context
import android.telephony.PhoneNumberUtils
import com.dradario.familytracker.system.telephonyManager
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import java.util.Locale

fun getCountryCode(phoneUtil: PhoneNumberUtil, region: String) = resolveCountryCode(phoneUtil, region)

fun getSimCountryCode(phoneUtil: PhoneNumberUtil, context: Context) = readSimRegion(phoneUtil, context)

fun formatPhoneNumber(phoneNumber: Phonenumber.PhoneNumber, defaultRegion: String): String {
    return formatNationalNumber(phoneNumber, defaultRegion)
}

/**
 * libphonenumber returns 0 when the region code is unknown or invalid.
 */
private fun resolveCountryCode(phoneUtil: PhoneNumberUtil, region: String) =
    phoneUtil.getCountryCodeForRegion(region)

// Upper-cased SIM country, falling back to the US when the SIM reports none
private fun readSimRegion(phoneUtil: PhoneNumberUtil, context: Context): String {
    val simCountryIso = context.telephonyManager.simCountryIso
    return simCountryIso.uppercase(Locale.ENGLISH)
        .takeIf { it.isNotEmpty() }
        ?: Locale.US.country
}

/**
 * The number's own region is preferred over defaultRegion. If PhoneNumberUtils cannot format the
 * number, the bare national digits are returned as they are.
 */
private fun formatNationalNumber(phoneNumber: Phonenumber.PhoneNumber, defaultRegion: String): String =
    PhoneNumberUtils.formatNumber(
        phoneNumber.nationalNumber.toString(),
        PhoneNumberUtil.getInstance().getRegionCodeForNumber(phoneNumber) ?: defaultRegion
    ) ?: phoneNumber.nationalNumber.toString()
