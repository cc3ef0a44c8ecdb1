// Stand-in for Google Play Billing (com.android.billingclient:billing), which cannot run here: only the
// members the app calls. It answers from PlayStoreStandIn, on the main thread like the real client:
// listed products, owned purchases, and an unpaid (canceled) purchase flow unless a test set a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BillingClient {
    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * The context is ignored in this stub, unlike the real builder, which needs it to reach the
     * Play Store.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    private static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Connecting here always succeeds with code 0 (OK) on a later main-loop turn, unlike the real
     * client, which can fail; onBillingServiceDisconnected is never called.
     */
    public void startConnection(final BillingClientStateListener stateListener) {
        main.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(result(0, "connected"));
        });
    }

    public void endConnection() {
        ready = false;
    }

    /**
     * Any feature counts as supported once connected, unlike the real client, which answers per
     * feature.
     */
    public BillingResult isFeatureSupported(String feature) {
        return ready ? result(0, "") : result(-1, "not connected");
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        List<Purchase> purchases = new ArrayList<>();
        synchronized (PlayStoreStandIn.class) {
            for (Purchase purchase : PlayStoreStandIn.owned.values()) {
                if (skuType.equals(PlayStoreStandIn.typeOf(purchase.getSku()))) {
                    purchases.add(purchase);
                }
            }
        }
        return new Purchase.PurchasesResult(result(0, ""), purchases);
    }

    public void querySkuDetailsAsync(final SkuDetailsParams params, final SkuDetailsResponseListener responseListener) {
        final List<SkuDetails> found = new ArrayList<>();
        synchronized (PlayStoreStandIn.class) {
            for (String sku : params.skus) {
                SkuDetails details = PlayStoreStandIn.products.get(sku);
                if (details != null && details.getType().equals(params.type)) {
                    found.add(details);
                }
            }
        }
        main.post(() -> responseListener.onSkuDetailsResponse(result(0, ""), found));
    }

    /**
     * No purchase screen opens and the activity is ignored: unless PlayStoreStandIn's next
     * purchase has this SKU, the listener gets code 1 (user canceled).
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        final String sku = params.skuDetails.getSku();
        final Purchase purchase;
        synchronized (PlayStoreStandIn.class) {
            purchase = PlayStoreStandIn.nextPurchase;
            if (purchase != null && purchase.getSku().equals(sku)) {
                PlayStoreStandIn.nextPurchase = null;
                PlayStoreStandIn.owned.put(sku, purchase);
            }
        }
        if (purchase != null && purchase.getSku().equals(sku)) {
            main.post(() -> listener.onPurchasesUpdated(result(0, ""), Collections.singletonList(purchase)));
        } else {
            main.post(() -> listener.onPurchasesUpdated(result(1, "User canceled"), null));
        }
        return result(0, "");
    }

    public void acknowledgePurchase(final AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener responseListener) {
        boolean known = false;
        synchronized (PlayStoreStandIn.class) {
            for (Purchase purchase : PlayStoreStandIn.owned.values()) {
                if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                    purchase.acknowledged = true;
                    known = true;
                }
            }
        }
        final BillingResult answer = known ? result(0, "") : result(8, "Item not owned");
        main.post(() -> responseListener.onAcknowledgePurchaseResponse(answer));
    }

    public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener responseListener) {
        boolean removed;
        synchronized (PlayStoreStandIn.class) {
            removed = PlayStoreStandIn.owned.values().removeIf(p -> p.getPurchaseToken().equals(params.purchaseToken));
        }
        final BillingResult answer = removed ? result(0, "") : result(8, "Item not owned");
        main.post(() -> responseListener.onConsumeResponse(answer, params.purchaseToken));
    }

    public void queryPurchaseHistoryAsync(final String skuType, final PurchaseHistoryResponseListener responseListener) {
        final List<PurchaseHistoryRecord> records = new ArrayList<>();
        try {
            for (Purchase purchase : queryPurchases(skuType).getPurchasesList()) {
                records.add(new PurchaseHistoryRecord(purchase.getOriginalJson(), purchase.getSignature()));
            }
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        main.post(() -> responseListener.onPurchaseHistoryResponse(result(0, ""), records));
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
