/*
 * Filters log calls by a level fixed at construction before forwarding them to another Logger, so
 * the delegate only receives what that level allows. Nothing in this class changes the level or
 * the delegate after the constructor sets them.
 */
package com.dradario.custompromos.core;

import com.dradario.custompromos.ConfigManager;
import com.dradario.custompromos.analytics.Logger;

public class LoggerWrapper implements Logger {

    private ConfigManager.LogLevel level;
    private Logger delegate;

    public LoggerWrapper(ConfigManager.LogLevel level, Logger delegate) {
        this.level = level;
        this.delegate = delegate;
    }

    @Override
    public void debug(String tag, String message) {
        // Debug messages pass only when the level is exactly DEBUG, unlike the ordinal comparisons
        // in the other methods.
        if (level == ConfigManager.LogLevel.DEBUG) {
            delegate.debug(tag, message);
        }
    }

    @Override
    public void error(String tag, String message, Throwable error) {
        // Which levels pass depends on the declaration order of ConfigManager.LogLevel: any level
        // declared at or before ERROR forwards.
        if (level.ordinal() <= ConfigManager.LogLevel.ERROR.ordinal()) {
            delegate.error(tag, message, error);
        }
    }

    @Override
    public void logThrowable(String prefix, Throwable error) {
        if (level.ordinal() <= ConfigManager.LogLevel.ERROR.ordinal()) {
            delegate.logThrowable(prefix, error);
        }
    }

    @Override
    public void error(String tag, String message) {
        if (level.ordinal() <= ConfigManager.LogLevel.ERROR.ordinal()) {
            delegate.error(tag, message);
        }
    }

    @Override
    public void verbose(String tag, String message) {
        if (level.ordinal() <= ConfigManager.LogLevel.VERBOSE.ordinal()) {
            delegate.verbose(tag, message);
        }
    }
}
