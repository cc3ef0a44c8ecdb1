/*
 * Unchecked JSON error whose message gives the class's simple name and the JSON key that was
 * malformed, or missing without optional marking.
 */
package com.dradario.custompromos.errors;

import org.json.JSONException;

public final class FieldSyntaxException extends JSONException {

    public FieldSyntaxException(Class<?> clazz, String key) {
        super(message(clazz, key));
    }

    private static String message(
            Class<?> clazz,
            String key
    ) {
        return "Syntax error detected or optional field not annotated with @Optional at "
                + clazz.getSimpleName() + '.' + key;
    }

}
