/*
 * Adapts the in-app library's purchase event sink to the app's PurchaseAnalyst. Each success or
 * failure callback turns the library's IaProduct into a PurchaseProduct with
 * PurchaseProductMapper. It then forwards that product, along with the source and extra
 * parameters, to the analyst given at construction.
 */
package analytics.purchase.inapp;

import java.util.Map;

import com.dradario.inapplibrary.IaProduct;
import com.dradario.inapplibrary.analytics.PurchaseEventSink;
import analytics.purchase.PurchaseAnalyst;
import kotlin.jvm.internal.Intrinsics;

public final class InAppPurchaseListener implements PurchaseEventSink {
    private final PurchaseAnalyst purchaseAnalyst;

    public InAppPurchaseListener(PurchaseAnalyst purchaseAnalyst) {
        Intrinsics.checkParameterIsNotNull(purchaseAnalyst, "purchaseAnalyst");
        this.purchaseAnalyst = purchaseAnalyst;
    }

    @Override
    public void logPurchaseEvent(IaProduct iaProduct, String source, Map<String, String> additionalParams) {
        Intrinsics.checkParameterIsNotNull(iaProduct, "iaProduct");
        Intrinsics.checkParameterIsNotNull(source, "source");
        // additionalParams is not null-checked, unlike the product and source, and is passed on
        // unchanged, possibly null.
        this.purchaseAnalyst.logPurchaseEvent(PurchaseProductMapper.toPurchaseProduct(iaProduct), source, additionalParams);
    }

    @Override
    public void logPurchaseFailure(IaProduct iaProduct, String source, Map<String, String> additionalParams) {
        Intrinsics.checkParameterIsNotNull(iaProduct, "iaProduct");
        Intrinsics.checkParameterIsNotNull(source, "source");
        // A new PurchaseProduct is mapped on each call; nothing is cached between events.
        this.purchaseAnalyst.logPurchaseFailure(PurchaseProductMapper.toPurchaseProduct(iaProduct), source, additionalParams);
    }
}
