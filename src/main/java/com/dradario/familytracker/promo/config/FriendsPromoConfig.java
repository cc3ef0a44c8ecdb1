/*
 * Holds the friends promo setting under the fixed key "friends". Its single int limit stays at 1
 * unless something outside this class sets it, because the class has no setters.
 */
package com.dradario.familytracker.promo.config;

import com.dradario.custompromos.Keyed;
import com.dradario.custompromos.bindings.FieldName;

import java.io.Serializable;

public final class FriendsPromoConfig implements Keyed, Serializable {
    private final String key = "friends";
    @FieldName("limit")
    private int limit = 1;

    @Override public String getKey() {
        return key;
    }

    public final int getLimit() {
        return limit;
    }
}
