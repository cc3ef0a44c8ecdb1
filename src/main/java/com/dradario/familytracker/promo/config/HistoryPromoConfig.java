/*
 * Holds the history promo settings under the key "history": a plain day limit and a premium day
 * limit, both read only through getters.
 */
package com.dradario.familytracker.promo.config;

import com.dradario.custompromos.Keyed;
import com.dradario.custompromos.bindings.FieldName;

import java.io.Serializable;

public final class HistoryPromoConfig implements Keyed, Serializable {
    private final String key = "history";
    /**
     * The plain day limit defaults to 1 and the premium one to 7; the class has no setters, so
     * other values can only come from outside it.
     */
    @FieldName("days_limit")
    private int daysLimit = 1;
    @FieldName("premium_days_limit")
    private int premiumDaysLimit = 7;

    public final int getDaysLimit() {
        return daysLimit;
    }

    @Override public String getKey() {
        return key;
    }

    public final int getPremiumDaysLimit() {
        return premiumDaysLimit;
    }
}
