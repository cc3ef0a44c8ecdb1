package com.dradario.familytracker.billing.key;

import com.dradario.familytracker.analytics2.Placement;
import com.dradario.familytracker.analytics2.PurchaseSource;
import com.dradario.inapplibrary.IaProduct;

import j.b.Completable;
import j.b.Single;
import j.b.q_2;

import java.util.Set;

import l.Unit;
import l.j0.c.Function1;

/**
 * The callback style of purchase is bridged to a SingleEmitter by PurchaseEmitterAdapter.
 */
public interface ProductPurchaser {
    q_2<Set<String>> checkOwnedSkus(Set<IaProduct> products);

    q_2<Boolean> isInitialized();

    q_2<Boolean> observeReady();

    Single<Set<IaProduct>> observeProducts();

    /**
     * The result comes back only through onSuccess or onError, not as a return value.
     */
    void purchase(String sku, PurchaseSource source, Placement placement, Function1<? super IaProduct, Unit> onSuccess, Function1<? super Throwable, Unit> onError);

    Completable setAutoRenew(boolean enabled);
}
