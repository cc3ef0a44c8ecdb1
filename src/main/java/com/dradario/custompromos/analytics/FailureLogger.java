/*
 * Wraps a Logger so that failure messages go out at debug level under one fixed tag.
 */
package com.dradario.custompromos.analytics;

public final class FailureLogger {
    private final Logger logger;

    public FailureLogger(Logger logger) {
        this.logger = logger;
    }


    public final void logFailure(String str) {
        this.logger.debug("PromoFailedInfo", str);
    }
}
