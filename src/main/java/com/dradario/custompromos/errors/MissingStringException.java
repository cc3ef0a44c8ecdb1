/*
 * JSON error reporting the key for which no string could be found.
 */
package com.dradario.custompromos.errors;

import org.json.JSONException;

public final class MissingStringException extends JSONException {

    public MissingStringException(String value) {
        super("can't find string for key " + value);
    }

}
