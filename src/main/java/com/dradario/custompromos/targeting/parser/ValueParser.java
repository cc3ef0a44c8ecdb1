package com.dradario.custompromos.targeting.parser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns one JSON field into a T; a missing field surfaces as JSONException.
 */
public interface ValueParser<T> {

    /**
     * Parses [fieldName] value from [objectToParse].
     * @param objectToParse object to extract value from
     * @param fieldName field in [objectToParse] which value needs to be parsed
     */
    T parse(JSONObject objectToParse, String fieldName) throws JSONException;
}
