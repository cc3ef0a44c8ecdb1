/*
 * Successful outcome of a promo operation; it carries no data.
 */
package com.dradario.custompromos.analytics;

public final class PromoSuccess extends PromoResult {
    public PromoSuccess() {
        super();
    }
}
