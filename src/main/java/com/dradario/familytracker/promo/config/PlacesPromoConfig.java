/*
 * Holds the places promo limits under the key "places": a plain limit of 1 and a premium limit of
 * 100 by default, read only through getters.
 */
package com.dradario.familytracker.promo.config;

import com.dradario.custompromos.Keyed;
import com.dradario.custompromos.bindings.FieldName;

import java.io.Serializable;

public final class PlacesPromoConfig implements Keyed, Serializable {
    private final String key = "places";
    @FieldName("limit")
    private int limit = 1;
    @FieldName("premium_limit")
    private int premiumLimit = 100;

    public final int getLimit() {
        return limit;
    }

    public final int getPremiumLimit() {
        return premiumLimit;
    }

    @Override public String getKey() {
        return key;
    }
}
