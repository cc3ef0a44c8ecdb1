/*
 * ValueParser that returns a field as a long with no conversion of meaning, used for plain counts
 * such as minutes.
 */
package com.dradario.custompromos.targeting.parser;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Simple [ValueParser] which extracts [Long] value as is.
 */
public final class LongValueParser implements ValueParser<Long> {

    @Override
    public Long parse(JSONObject objectToParse, String fieldName) throws JSONException {
        Intrinsics.checkParameterIsNotNull(objectToParse, "objectToParse");
        Intrinsics.checkParameterIsNotNull(fieldName, "fieldName");

        // org.json's getLong also accepts a numeric string such as "42"; a missing field throws
        // JSONException.
        return objectToParse.getLong(fieldName);
    }
}
