package com.dradario.custompromos.targeting.parser;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.LongRange;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the time_range object: a required from and an optional to, both passed through the given
 * ValueParser.
 */
public final class TimeRangeParser {

    /**
     * Parses time_range value from JSON in [jsonString] and returns range object with [from] and [to] values.
     * If [to] value is not specified current time value used instead.
     * @param jsonString string with time_range to parse.
     * @param valueParser [ValueParser] object to apply for date parsing.
     */
    public LongRange parseTimeRange(String jsonString, ValueParser<Long> valueParser) throws JSONException {
        Intrinsics.checkParameterIsNotNull(jsonString, "jsonString");
        Intrinsics.checkParameterIsNotNull(valueParser, "valueParser");

        JSONObject rootObject = new JSONObject(jsonString);
        JSONObject timeRangeObject = rootObject.getJSONObject("time_range");

        // getJSONObject throws when time_range is missing, and the value parser throws when from
        // is missing.
        long from = valueParser.parse(timeRangeObject, "from");

        long to;
        if (timeRangeObject.has("to")) {
            to = valueParser.parse(timeRangeObject, "to");
        } else {
            // An open-ended range ends now, so repeated calls give different upper bounds.
            to = System.currentTimeMillis();
        }

        return new LongRange(from, to);
    }

    /**
     * Returns true if [jsonString] contains "time_range".
     *
     * @param jsonString string to check time range in
     */
    public boolean hasTimeRange(String jsonString) {
        Intrinsics.checkParameterIsNotNull(jsonString, "jsonString");
        return StringsKt.contains((CharSequence)jsonString, (CharSequence)"time_range", false);
    }
}
