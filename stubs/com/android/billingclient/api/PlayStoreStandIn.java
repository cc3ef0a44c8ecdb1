// Stand-in for the Play Store side of Google Play Billing: the products it lists, what the user owns,
// and the answer of the next purchase flow. It answers unpaid: a purchase exists only when a test's own
// call gives one (with the store's JSON and signature), so no purchase or licence check is passed here.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PlayStoreStandIn {
    static final Map<String, SkuDetails> products = new LinkedHashMap<>();
    static final Map<String, Purchase> owned = new LinkedHashMap<>();
    static Purchase nextPurchase;

    private PlayStoreStandIn() {
    }

    /** Lists a product in the store (the JSON of a real SkuDetails). */
    public static synchronized void addProduct(SkuDetails details) {
        products.put(details.getSku(), details);
    }

    /** Only for a test's own call: the next purchase flow of this purchase's product succeeds with it. */
    public static synchronized void setNextPurchase(Purchase purchase) {
        nextPurchase = purchase;
    }

    public static synchronized List<Purchase> ownedPurchases() {
        return new ArrayList<>(owned.values());
    }

    public static synchronized void reset() {
        products.clear();
        owned.clear();
        nextPurchase = null;
    }

    static synchronized String typeOf(String sku) {
        SkuDetails details = products.get(sku);
        return details != null ? details.getType() : null;
    }
}
