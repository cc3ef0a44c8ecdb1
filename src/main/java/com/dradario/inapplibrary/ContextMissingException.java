/*
 * NullPointerException subtype with a fixed message for a missing Activity.
 */
package com.dradario.inapplibrary;

public class ContextMissingException extends NullPointerException {
    public ContextMissingException() {
        super("Context missed. Activity is null");
    }
}
