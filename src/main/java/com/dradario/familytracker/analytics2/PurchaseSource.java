/*
 * Purchase entry points, each mapped to the lowercase string sent as the analytics source value.
 */
package com.dradario.familytracker.analytics2;

public enum PurchaseSource {
    ONBOADRING("onboarding"),
    PREMIUM_PROMO("premium_promo");

    private final String value;

    PurchaseSource(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
