// Stand-in for Google Play Billing (com.android.billingclient:billing), which cannot run here: only the
// members the app calls. The store answers unpaid; only a test's own call to PlayStoreStandIn sets a purchase.
package com.android.billingclient.api;


public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
