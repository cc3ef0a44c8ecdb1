/*
 * JSON error for a value of one class that cannot be converted to another; the two-class
 * constructor builds the message, and the string constructor takes it verbatim.
 */
package com.dradario.custompromos.errors;

import org.json.JSONException;

public final class TypeMismatchException extends JSONException {

    public TypeMismatchException(Class<?> ownedClass, Class<?> expectedClass) {
        this(describe(ownedClass, expectedClass));
    }

    public TypeMismatchException(String msg) {
        super(msg);
    }

    private static String describe(Class<?> ownedClass, Class<?> expectedClass) {
        return ownedClass + " cannot be converted to " + expectedClass;
    }

}
