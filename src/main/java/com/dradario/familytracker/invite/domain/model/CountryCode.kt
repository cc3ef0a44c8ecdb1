package com.dradario.familytracker.invite.domain.model

import java.util.Locale

/**
 * A country calling code (44) with the region it is read for (GB).
 */
data class CountryCode(val code: Int, val region: String) {

    val countryName: String get() = Locale("", region).displayCountry

    val phonePrefix: String get() = "+$code"

    // The regional-indicator pair that renders as the region's flag.
    val flag: String
        get() = region.uppercase(Locale.US).map { String(Character.toChars(0x1F1E6 + (it - 'A'))) }.joinToString("")
}
