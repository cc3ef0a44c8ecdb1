/*
 * Reads purchase entries from root.features.inapps.in_apps_set, builds one PurchaseEntry per
 * element and logs the set it found. Errors never escape: any JSONException is logged, and
 * whatever entries were collected so far are returned.
 */
package com.dradario.custompromos.purchases.parsing;

import com.dradario.custompromos.analytics.Logger;
import com.dradario.custompromos.purchases.PurchaseEntry;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseMapFinderImpl implements PurchaseMapFinder {

    private final Logger logger;

    public PurchaseMapFinderImpl(Logger logger) {
        this.logger = logger;
    }

    @Override
    public Set<PurchaseEntry> findPurchases(JSONObject root) {
        Set<PurchaseEntry> result = new HashSet<>();
        try {
            JSONObject features = root.getJSONObject("features");
            // A missing inapps object is not an error and yields an empty set, whereas a missing
            // features object throws and is logged.
            JSONObject el = features.optJSONObject("inapps");
            if (el == null) {
                return result;
            }

            // found set
            JSONArray setArray = el.optJSONArray("in_apps_set");
            // in_apps_set may be the array itself or an object wrapping it under value.
            if (setArray == null) {
                setArray = el.getJSONObject("in_apps_set").getJSONArray("value");
            }
            for (int i = 0; i < setArray.length(); i++) {
                JSONObject setEl = setArray.getJSONObject(i);
                String productId = setEl.getString("product_id");
                String productType = setEl.getString("product_type");
                String inAppType = setEl.getString("in_app_type");
                // A missing order, or an explicit -1, falls back to the element's index, so a
                // third element without order gets 2.
                int order = setEl.optInt("order", -1);
                if (order == -1) {
                    order = i;
                }
                result.add(new PurchaseEntry(
                    productId,
                    productType,
                    inAppType,
                    order
                ));
            }
            logger.debug(PurchaseMapFinderImpl.class.getSimpleName(), "set found : " + result);
        } catch (JSONException e) {
            logger.error(PurchaseMapFinderImpl.class.getSimpleName(), "caught exception : " + e);
        }

        return result;
    }

}
