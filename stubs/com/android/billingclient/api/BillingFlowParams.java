// Stand-in for Google Play Billing (com.android.billingclient:billing), which cannot run here: only the
// members the app calls. The store answers unpaid; only a test's own call to PlayStoreStandIn sets a purchase.
package com.android.billingclient.api;


public final class BillingFlowParams {
    final SkuDetails skuDetails;

    private BillingFlowParams(SkuDetails skuDetails) {
        this.skuDetails = skuDetails;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private SkuDetails skuDetails;

        public Builder setSkuDetails(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams(skuDetails);
        }
    }
}
