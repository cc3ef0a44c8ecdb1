@file:JvmName("DateFormatFactory")

package com.dradario.familytracker.presentation.mapper.history

import java.text.DateFormat
import java.text.SimpleDateFormat

// Long date format of the current locale with the year part and its separators removed
fun createDateFormatWithoutYear(): DateFormat {
    // Long style is used so the remaining month and day keep their full locale form once the year
    // is stripped.
    val dateFormat = SimpleDateFormat.getDateInstance(DateFormat.LONG) as SimpleDateFormat
    // Drops each run of y together with surrounding non-letters and quoted literals, so "MMMM d,
    // y" becomes "MMMM d".
    dateFormat.applyPattern(
        dateFormat.toPattern().replace(
            "([^\\p{Alpha}']|('[\\p{Alpha}]+'))*y+([^\\p{Alpha}']|('[\\p{Alpha}]+'))*".toRegex(), ""
        )
    )
    return dateFormat
}
