/*
 * Abstract IaPurchaseCallback that passes each of its four events straight to a wrapped callback
 * after checking that its arguments are non-null. A subclass overrides only the events it handles
 * and relies on these forwards for the rest. A null product or error makes the check throw before
 * the wrapped callback is reached.
 */
package com.dradario.inapplibrary;

import kotlin.jvm.internal.Intrinsics;

public abstract class PurchaseCallbackDelegate implements IaPurchaseCallback {

    /**
     * Fixed at construction and never null, so the four forwarding methods need no null check on
     * it.
     */
    private final IaPurchaseCallback delegate;

    public PurchaseCallbackDelegate(IaPurchaseCallback iaPurchaseCallback) {
        Intrinsics.checkParameterIsNotNull(iaPurchaseCallback, "iaPurchaseCallback");
        delegate = iaPurchaseCallback;
    }

    @Override
    public void onPurchase(IaProduct product) {
        Intrinsics.checkParameterIsNotNull(product, "product");
        delegate.onPurchase(product);
    }

    @Override
    public void onPurchaseError(IaProduct product, Throwable error) {
        Intrinsics.checkParameterIsNotNull(product, "product");
        Intrinsics.checkParameterIsNotNull(error, "error");
        delegate.onPurchaseError(product, error);
    }

    @Override
    public void onPurchaseRestored(IaProduct product) {
        Intrinsics.checkParameterIsNotNull(product, "product");
        delegate.onPurchaseRestored(product);
    }

    @Override
    public void onPurchaseCanceled(IaProduct product) {
        Intrinsics.checkParameterIsNotNull(product, "product");
        delegate.onPurchaseCanceled(product);
    }
}
