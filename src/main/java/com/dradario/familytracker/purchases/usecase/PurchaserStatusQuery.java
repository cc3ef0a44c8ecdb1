/*
 * Exposes the purchaser's readiness stream unchanged: invoke returns observeReady from the
 * injected ProductPurchaser and adds no operators of its own.
 */
package com.dradario.familytracker.purchases.usecase;

import com.dradario.familytracker.billing.key.ProductPurchaser;
import kotlin.jvm.functions.Function0;

public final class PurchaserStatusQuery implements Function0<io.reactivex.Observable<Boolean>> {

    private final ProductPurchaser purchaser;

    public PurchaserStatusQuery(ProductPurchaser purchaser) {
        this.purchaser = purchaser;
    }
    
    @Override
    public io.reactivex.Observable<Boolean> invoke() {
        return purchaser.observeReady();
    }
}
