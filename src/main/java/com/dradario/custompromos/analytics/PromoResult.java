/*
 * Base of promo outcomes; the package-private constructor keeps subclasses inside this package.
 */
package com.dradario.custompromos.analytics;

public abstract class PromoResult {
    PromoResult() {
    }
}
