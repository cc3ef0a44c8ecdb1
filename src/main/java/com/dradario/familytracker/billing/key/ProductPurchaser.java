/*
 * Contract for a billing backend: ownership checks over a set of products, streams that report
 * initialization and readiness, a one-shot product listing, purchase by SKU, and switching
 * auto-renew on or off.
 */
package com.dradario.familytracker.billing.key;

import com.dradario.familytracker.analytics2.Placement;
import com.dradario.familytracker.analytics2.PurchaseSource;
import com.dradario.inapplibrary.IaProduct;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.Observable;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ProductPurchaser {
    Observable<Set<String>> checkOwnedSkus(Set<IaProduct> products);

    Observable<Boolean> isInitialized();

    Observable<Boolean> observeReady();

    Single<Set<IaProduct>> observeProducts();

    /**
     * Reports its outcome through the two callbacks instead of a returned stream, so it cannot be
     * chained the way the other methods can.
     */
    void purchase(String sku, PurchaseSource source, Placement placement, Function1<? super IaProduct, Unit> onSuccess, Function1<? super Throwable, Unit> onError);

    Completable setAutoRenew(boolean enabled);
}
