/*
 * Extracts the set of purchase entries described in a JSON configuration object.
 */
package com.dradario.custompromos.purchases.parsing;

import com.dradario.custompromos.purchases.PurchaseEntry;

import java.util.Set;

import org.json.JSONObject;

public interface PurchaseMapFinder {

    Set<PurchaseEntry> findPurchases(JSONObject obj);

}
