/*
 * Processed purchase config: raw key-value values, plus streams of loaded and filtered purchase
 * ids.
 */
package com.dradario.custompromos.purchases;

import io.reactivex.Observable;

import java.util.Map;
import java.util.Set;

public interface PurchaseConfig {

    Map<String, String> getValues();

    Observable<Set<String>> getFilteredPurchases();

    Observable<Set<String>> getLoadedPurchases();
}
