/*
 * Contract for pending purchase-cancellation flags and the SKU to cancel.
 */
package com.dradario.inapplibrary;

public interface ICancelStorage {
    void setNeedToCancel(boolean value);

    boolean isNeedToCancelAll();

    boolean isNeedToCancel();

    String getSkuForCancel();

    void clear();
}
