package com.dradario.custompromos.purchases;

import j.b.q_2;

import java.util.Map;
import java.util.Set;

public class PurchaseConfigSnapshot implements PurchaseConfig {

    private Map<String, String> values;
    private q_2<Set<String>> loaded;
    private q_2<Set<String>> filtered;

    /**
     * values is kept by reference. Both sources get d() applied again, on top of what the module
     * already applied.
     */
    public PurchaseConfigSnapshot(Map<String, String> values, q_2<Set<String>> loaded, q_2<Set<String>> filtered) {
        this.values = values;
        this.loaded = loaded.d();
        this.filtered = filtered.d();
    }

    @Override
    public Map<String, String> getValues() {
        return values;
    }

    @Override
    public q_2<Set<String>> getFilteredPurchases() {
        return filtered;
    }

    @Override
    public q_2<Set<String>> getLoadedPurchases() {
        return loaded;
    }
}
