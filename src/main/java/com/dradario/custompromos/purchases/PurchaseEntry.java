/*
 * Immutable record of a declared purchase; the constructor stores key as storeId and product as
 * configKey.
 */
package com.dradario.custompromos.purchases;

public class PurchaseEntry {

    public final String storeId;
    public final String configKey;
    public final String type;

    public PurchaseEntry(String key, String product, String type, Integer id) {
        this.storeId = key;
        this.configKey = product;
        this.type = type;
    }


}
