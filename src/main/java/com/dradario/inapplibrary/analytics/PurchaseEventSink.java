/*
 * Receives purchase events and failures; each call gets the product, an event name and a string
 * map of extra data.
 */
package com.dradario.inapplibrary.analytics;

import com.dradario.inapplibrary.IaProduct;

import java.util.Map;

public interface PurchaseEventSink {
    void logPurchaseEvent(IaProduct iaProduct, String name, Map<String, String> extraInfo);
    void logPurchaseFailure(IaProduct iaProduct, String name, Map<String, String> extraInfo);
}
