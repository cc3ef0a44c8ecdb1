/*
 * Abstraction for reporting one purchase by SKU and token.
 */
package com.dradario.familytracker.purchases.remote.client;

import io.reactivex.Completable;

public interface PurchaseInfoSender {
    Completable reportPurchase(String sku, String purchaseToken);
}
