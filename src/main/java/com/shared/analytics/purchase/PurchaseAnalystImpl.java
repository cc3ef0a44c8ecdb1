package com.shared.analytics.purchase;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import analytics.core.Analyst;
import analytics.purchase.PurchaseAnalyst;
import analytics.purchase.PurchaseProduct;
import analytics.purchase.PurchaseUtilsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sends the app's purchase events to the analyst. A purchase that is asked for (logPurchase) is
 * kept by its purchase_id, so when the store completes it, "purchase_completed" carries its name
 * and placement beside the product's store data; the purchase analysts in the composite (Facebook,
 * AppsFlyer) read that event.
 */
public final class PurchaseAnalystImpl implements PurchaseAnalyst {
    private final Analyst analyst;
    private final Map<String, Map<String, String>> asked = new LinkedHashMap<>();

    /** The context is the app's; these events need nothing from it. */
    public PurchaseAnalystImpl(Context context, Analyst analyst) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(analyst, "analyst");
        this.analyst = analyst;
    }

    @Override
    public void logPurchaseView(String source, Map<String, String> params) {
        analyst.logEvent("purchase_view", withSource(source, params));
    }

    @Override
    public synchronized void logPurchase(String source, Map<String, String> params) {
        Map<String, String> event = withSource(source, params);
        asked.put(event.get("purchase_id"), event);
    }

    @Override
    public void logPurchaseEvent(PurchaseProduct product, String source, Map<String, String> params) {
        analyst.logEvent("purchase_completed", productEvent(product, source, params));
    }

    @Override
    public void logPurchaseFailure(PurchaseProduct product, String source, Map<String, String> params) {
        analyst.logEvent("purchase_canceled", productEvent(product, source, params));
    }

    private synchronized Map<String, String> productEvent(PurchaseProduct product, String source, Map<String, String> params) {
        Map<String, String> event = new LinkedHashMap<>();
        Map<String, String> purchase = asked.remove(product.getSku());
        if (purchase != null) {
            event.putAll(purchase);
        }
        event.putAll(withSource(source, params));
        event.put("current_product_id", product.getSku());
        event.put("order_id", product.getOrderId());
        event.put("lifetime", PurchaseUtilsKt.toFlagString(product.isNonConsumable()));
        return event;
    }

    private static Map<String, String> withSource(String source, Map<String, String> params) {
        Map<String, String> event = new LinkedHashMap<>();
        if (params != null) {
            event.putAll(params);
        }
        event.put("source", source);
        return event;
    }
}
