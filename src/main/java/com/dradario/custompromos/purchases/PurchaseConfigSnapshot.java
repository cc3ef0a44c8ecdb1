package com.dradario.custompromos.purchases;

import io.reactivex.Observable;

import java.util.Map;
import java.util.Set;

public class PurchaseConfigSnapshot implements PurchaseConfig {

    private Map<String, String> values;
    private Observable<Set<String>> loaded;
    private Observable<Set<String>> filtered;

    /**
     * values is kept by reference. Both sources get cache() applied again, on top of what the module
     * already applied.
     */
    public PurchaseConfigSnapshot(Map<String, String> values, Observable<Set<String>> loaded, Observable<Set<String>> filtered) {
        this.values = values;
        this.loaded = loaded.cache();
        this.filtered = filtered.cache();
    }

    @Override
    public Map<String, String> getValues() {
        return values;
    }

    @Override
    public Observable<Set<String>> getFilteredPurchases() {
        return filtered;
    }

    @Override
    public Observable<Set<String>> getLoadedPurchases() {
        return loaded;
    }
}
