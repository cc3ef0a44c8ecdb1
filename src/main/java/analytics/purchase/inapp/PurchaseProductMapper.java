/*
 * Converts the in-app library's IaProduct into the analytics PurchaseProduct. The SKU is copied, a
 * null order id becomes an empty string, and the library's legality enum is translated value by
 * value into LegalityState.
 */
package analytics.purchase.inapp;

import com.dradario.inapplibrary.IaProduct;

import analytics.purchase.LegalityState;
import analytics.purchase.PurchaseProduct;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseProductMapper {
    public static final PurchaseProduct toPurchaseProduct(IaProduct $this$mapToPurchaseAnalystProduct) {
        Intrinsics.checkParameterIsNotNull($this$mapToPurchaseAnalystProduct, "$this$mapToPurchaseAnalystProduct");
        // Only the NON_CONSUMABLE type sets nonConsumable; subscription comes from isSubscription,
        // not from the type.
        // A canceled purchase has no order yet: its order id goes out empty.
        String orderId = $this$mapToPurchaseAnalystProduct.getOrderId();
        // For example, a NON_CONSUMABLE product with isSubscription false, a null order id and
        // legality LEGAL gives nonConsumable true, subscription false, orderId "" and
        // LegalityState.LEGAL.
        return new PurchaseProduct($this$mapToPurchaseAnalystProduct.getSku(), $this$mapToPurchaseAnalystProduct.getType() == IaProduct.Type.NON_CONSUMABLE, $this$mapToPurchaseAnalystProduct.isSubscription(), orderId != null ? orderId : "", toLegalityState($this$mapToPurchaseAnalystProduct.getLegality()));
    }

    /**
     * Each Legality constant maps to the LegalityState of the same name. The default throws
     * NoWhenBranchMatchedException, so a Legality value with no case here fails the whole mapping.
     */
    private static final LegalityState toLegalityState(IaProduct.Legality $this$mapToAnalystLegalityState) {
        // A null legality throws NullPointerException at the switch, before any case runs.
        switch ($this$mapToAnalystLegalityState) {
            case NOT_DETECTED:
                return LegalityState.NOT_DETECTED;
            case LEGAL:
                return LegalityState.LEGAL;
            case FAKE:
                return LegalityState.FAKE;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
