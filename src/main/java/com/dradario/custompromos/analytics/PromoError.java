/*
 * Failed outcome of a promo operation, holding a text reason for reporting.
 */
package com.dradario.custompromos.analytics;

public final class PromoError extends PromoResult {
    private final String reason;

    public PromoError(String str) {
        super();
        this.reason = str;
    }

    public final String getReason() {
        return this.reason;
    }
}
