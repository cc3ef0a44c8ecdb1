/*
 * Receives a purchase's outcome (success, error, restore or cancellation) along with the product.
 */
package com.dradario.inapplibrary;

public interface IaPurchaseCallback {

    void onPurchase(IaProduct product);

    void onPurchaseError(IaProduct product, Throwable error);

    void onPurchaseRestored(IaProduct product);

    void onPurchaseCanceled(IaProduct product);
}
