/*
 * Checked throwable with a plain message, raised when reflective instantiation fails.
 */
package com.dradario.custompromos.model;

public class ResolverException extends Throwable {
    public ResolverException(String message) {
        super(message);
    }
}
