/*
 * Wraps the in_apps_set array and converts it into a map from product id to type.
 */
package com.dradario.custompromos.core.sources.dto;

import com.dradario.custompromos.bindings.FieldName;

import java.util.HashMap;
import java.util.Map;

public class InAppsPayload {

    @FieldName("in_apps_set")
    InAppItem[] inAppsSet;

    public Map<String, String> asMap() {
        // An absent array gives null rather than an empty map; a repeated productId keeps the last
        // type seen.
        if (inAppsSet == null) return null;
        Map<String, String> items = new HashMap<>();
        for (InAppItem item : inAppsSet) {
            items.put(item.productId, item.productType);
        }

        return items;
    }
}
