/*
 * Binding target for the annotated config fields, initialized to defaults: empty promotions, a
 * session timeout of 10, and no grace period.
 */
package com.dradario.custompromos.core.sources.dto;

import android.text.TextUtils;

import com.dradario.custompromos.bindings.FieldFlag;
import com.dradario.custompromos.bindings.FieldName;

public class ConfigData {

    @FieldName("promotions")
    @FieldFlag
    private String promotions = "";

    @FieldName("sessionTimeout")
    @FieldFlag
    private Integer sessionTimeout = 10;

    @FieldName("gracePeriodSeconds")
    @FieldFlag
    private Long gracePeriodSeconds = null;

    public Long getGracePeriodSeconds() {
        return gracePeriodSeconds;
    }

    public String[] getPromotions() {
        // Null or empty yields an empty array. Otherwise the string is split on commas without
        // trimming, so "a, b," gives "a" and " b", with the trailing empty piece dropped.
        if (TextUtils.isEmpty(promotions)) return new String[0];
        String[] split = promotions.split(",");
        return split == null ? new String[0] : split;
    }

    public int getSessionTimeout() {
        // Unboxing throws NullPointerException if the field holds null.
        return sessionTimeout;
    }
}
