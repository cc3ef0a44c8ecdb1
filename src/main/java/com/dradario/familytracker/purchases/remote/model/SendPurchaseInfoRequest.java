/*
 * Immutable body of a purchase report, serialized by Gson under snake_case keys. The constructor
 * rejects a null in any of its three strings, and equality, hashing and the text form cover every
 * field.
 */
package com.dradario.familytracker.purchases.remote.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SendPurchaseInfoRequest {
    @SerializedName("package_name")
    private final String packageName;
    @SerializedName("purchase_token")
    private final String purchaseToken;
    /**
     * The SKU is sent under the subscription_id key, so renaming this field does not change the
     * name used on the wire.
     */
    @SerializedName("subscription_id")
    private final String sku;

    /**
     * The parameter order is package name, SKU, token, which differs from the order the fields are
     * declared in; callers must pass the arguments in this order.
     */
    public SendPurchaseInfoRequest(String packageName, String sku, String purchaseToken) {
        Intrinsics.checkParameterIsNotNull(packageName, "packageName");
        Intrinsics.checkParameterIsNotNull(sku, "sku");
        Intrinsics.checkParameterIsNotNull(purchaseToken, "purchaseToken");
        this.packageName = packageName;
        this.sku = sku;
        this.purchaseToken = purchaseToken;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SendPurchaseInfoRequest) {
                SendPurchaseInfoRequest sendPurchaseInfoRequest = (SendPurchaseInfoRequest) obj;
                if (!Intrinsics.areEqual((Object) this.packageName, (Object) sendPurchaseInfoRequest.packageName) || !Intrinsics.areEqual((Object) this.sku, (Object) sendPurchaseInfoRequest.sku) || !Intrinsics.areEqual((Object) this.purchaseToken, (Object) sendPurchaseInfoRequest.purchaseToken)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String packageName = this.packageName;
        // Combines the fields as (package*31 + sku)*31 + token, with a null field counting as 0;
        // for field hashes of 1, 2 and 3 that gives (31+2)*31+3 = 1026.
        int hashCode = (packageName != null ? packageName.hashCode() : 0) * 31;
        String sku = this.sku;
        int result = (hashCode + (sku != null ? sku.hashCode() : 0)) * 31;
        String purchaseToken = this.purchaseToken;
        int tokenHash = 0;
        if (purchaseToken != null) {
            tokenHash = purchaseToken.hashCode();
        }
        return result + tokenHash;
    }

    @Override
    public String toString() {
        return "SendPurchaseInfoRequest(packageName=" + this.packageName + ", sku=" + this.sku + ", purchaseToken=" + this.purchaseToken + ")";
    }
}
