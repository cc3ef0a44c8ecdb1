package com.dradario.custompromos.config;

/**
 * A checked exception, so callers must catch or declare it.
 */
public class ConfigException extends Exception {
    public ConfigException(String message, int error) {
        super();
    }
}
