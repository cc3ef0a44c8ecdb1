/*
 * Unchecked exception carrying a validation failure message as given.
 */
package com.dradario.custompromos.errors;

public class ValidationException extends RuntimeException {

    public ValidationException(String message) {
        super(message);
    }

}
