/*
 * Reports purchases by wrapping the SKU and token in a request object, together with the package
 * name fixed at construction, and posting it through the subscription API.
 */
package com.dradario.familytracker.purchases.remote.client;

import com.dradario.familytracker.purchases.remote.api.SubscriptionApi;
import com.dradario.familytracker.purchases.remote.model.SendPurchaseInfoRequest;

import io.reactivex.Completable;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseInfoSenderImpl implements PurchaseInfoSender {
    private final SubscriptionApi apiService;
    private final String packageName;

    public PurchaseInfoSenderImpl(SubscriptionApi apiService, String packageName) {
        Intrinsics.checkParameterIsNotNull(apiService, "apiService");
        Intrinsics.checkParameterIsNotNull(packageName, "packageName");
        this.apiService = apiService;
        this.packageName = packageName;
    }

    @Override
    public Completable reportPurchase(String sku, String purchaseToken) {
        Intrinsics.checkParameterIsNotNull(sku, "sku");
        Intrinsics.checkParameterIsNotNull(purchaseToken, "purchaseToken");
        // The request constructor takes package name, SKU, then token, in that order. Nothing is
        // sent until the returned Completable is subscribed.
        return this.apiService.postSubscription(new SendPurchaseInfoRequest(this.packageName, sku, purchaseToken));
    }
}
