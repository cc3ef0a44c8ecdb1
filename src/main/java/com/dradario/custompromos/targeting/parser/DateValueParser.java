/*
 * ValueParser that reads a string field written as day-month-year with dashes and returns its
 * epoch milliseconds at midnight in the device's default time zone. A malformed date is rethrown
 * as an undeclared ParseException.
 */
package com.dradario.custompromos.targeting.parser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class DateValueParser implements ValueParser<Long> {

    @Override
    public Long parse(JSONObject objectToParse, String fieldName) throws JSONException {
        try {
            Intrinsics.checkParameterIsNotNull(objectToParse, "objectToParse");
            Intrinsics.checkParameterIsNotNull(fieldName, "fieldName");

            String dateString = objectToParse.getString(fieldName);

            // A new formatter is built on each call, so no formatter state is shared between
            // callers or threads.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            // SimpleDateFormat is lenient by default, so out-of-range fields roll over instead of
            // failing.
            Date date = dateFormat.parse(dateString);
            Intrinsics.checkExpressionValueIsNotNull(date, "dateFormat.parse(dateString)");

            return date.getTime();
        } catch (ParseException e) {
            // Callers see the ParseException unchecked, even though only JSONException is
            // declared.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
