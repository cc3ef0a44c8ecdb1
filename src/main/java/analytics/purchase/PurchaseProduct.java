/*
 * Immutable value object that describes a purchased product for analytics: its SKU, order id and
 * legality state, and whether it is non-consumable or a subscription. The constructor sets every
 * field once and rejects a null sku, orderId or legalityState through Kotlin's parameter checks.
 * Only getters are exposed.
 */
package analytics.purchase;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseProduct {
    private final LegalityState legalityState;
    private final String orderId;
    private final boolean nonConsumable;
    private final String sku;
    private final boolean subscription;

    /**
     * The two boolean flags are independent, since the mapper takes them from different IaProduct
     * members, and nothing here stops both being true.
     */
    public PurchaseProduct(String sku, boolean nonConsumable, boolean subscription, String orderId, LegalityState legalityState) {
        Intrinsics.checkParameterIsNotNull(sku, "sku");
        Intrinsics.checkParameterIsNotNull(orderId, "orderId");
        Intrinsics.checkParameterIsNotNull(legalityState, "legalityState");
        this.sku = sku;
        this.nonConsumable = nonConsumable;
        this.subscription = subscription;
        this.orderId = orderId;
        this.legalityState = legalityState;
    }

    public final LegalityState getLegalityState() {
        return legalityState;
    }

    public final String getOrderId() {
        return orderId;
    }

    public final String getSku() {
        return sku;
    }

    public final boolean isNonConsumable() {
        return nonConsumable;
    }

    public final boolean isSubscription() {
        return subscription;
    }
}
