package com.dradario.custompromos.purchases;

import j.b.q_2;

import java.util.Map;
import java.util.Set;

public interface PurchaseConfig {

    Map<String, String> getValues();

    /**
     * Filtered sets hold config keys. Loaded sets hold the store ids they came from.
     */
    q_2<Set<String>> getFilteredPurchases();

    q_2<Set<String>> getLoadedPurchases();
}
