/*
 * Two outcomes: onSuccess carries no data, and onFailure carries the Throwable.
 */
package com.dradario.inapplibrary;

public interface PurchaseCallback {

    void onSuccess();

    void onFailure(final Throwable throwable);
}
