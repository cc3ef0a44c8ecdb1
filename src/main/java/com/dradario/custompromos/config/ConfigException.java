/*
 * Checked exception that carries an integer error code, read through getError, alongside its
 * message.
 */
package com.dradario.custompromos.config;

public class ConfigException extends Exception {
    private final int error;

    public ConfigException(String message, int error) {
        super(message);
        this.error = error;
    }

    public int getError() {
        return error;
    }
}
