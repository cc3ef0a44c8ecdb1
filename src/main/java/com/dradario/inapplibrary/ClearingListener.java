/*
 * Completion handler for the store clearing started by BasePurchaser.cancelPendingPurchases.
 * Success from clearAll (onSuccess) or from clearing one product (onCleared, reached through
 * OnClearedReference) ends in clearPurchases. Failures from either path go to the purchaser's
 * init-error handler and so to the init listener's onFailure.
 */
package com.dradario.inapplibrary;

import kotlin.jvm.internal.Intrinsics;

public final class ClearingListener implements ConsumeCallback {
    final BasePurchaser purchaser;

    ClearingListener(BasePurchaser basePurchaser) {
        this.purchaser = basePurchaser;
    }

    @Override
    public void onFailure(Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "error");
        BasePurchaser.onStoreInitError2(this.purchaser, th);
    }

    @Override
    public void onSuccess() {
        clearPurchases();
    }

    public void onCleared(IaProduct iaProduct) {
        Intrinsics.checkParameterIsNotNull(iaProduct, "product");
        clearPurchases();
    }

    public void onClearError(IaProduct iaProduct, Throwable th) {
        Intrinsics.checkParameterIsNotNull(iaProduct, "product");
        Intrinsics.checkParameterIsNotNull(th, "error");
        BasePurchaser.onStoreInitError2(this.purchaser, th);
    }

    /**
     * The init listener is told of success before the stored flags are reset, so code it runs
     * still sees the pending-cancel state.
     */
    public final void clearPurchases() {
        this.purchaser.getPurchaserInitListener().onSuccess();
        this.purchaser.getCancelStorage().clear();
    }
}
