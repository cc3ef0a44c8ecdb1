/*
 * Receives the outcome of one purchase acknowledgement in a batch sent by
 * BillingManager.acknowledgeNonConsumablePurchasesAsync, which creates one listener per purchase.
 * Response code 0 passes the purchase to onSuccess. Any other code is only logged. The listener
 * holding the batch's final index clears the manager's handling product, whether or not its own
 * acknowledgement succeeded.
 */
package billing.play.manager;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

import kotlin.jvm.functions.Function1;

final class AcknowledgeListener implements AcknowledgePurchaseResponseListener {
    final Purchase purchase;
    /**
     * Position of this purchase in purchases. It is compared with purchases.size() - 1 to find the
     * last entry of the batch.
     */
    final int index;
    final BillingManager manager;
    final Function1 onSuccess;
    final List purchases;

    AcknowledgeListener(Purchase purchase, int index, BillingManager manager, Function1 onSuccess, List purchases) {
        this.purchase = purchase;
        this.index = index;
        this.manager = manager;
        this.onSuccess = onSuccess;
        this.purchases = purchases;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // A failed response still reaches the last-index check below.
        if (billingResult.getResponseCode() != 0) {
            BillingManager.access$getLogger$p(manager).debug("BillingManager",
                    "acknowledgeNonConsumablePurchasesAsync response is " + billingResult.getDebugMessage());
        } else {
            BillingManager.access$getLogger$p(manager).debug("BillingManager",
                    "acknowledgeNonConsumablePurchasesAsync successs: " + String.valueOf(purchase));
            onSuccess.invoke(purchase);
        }
        // The last purchase of the batch releases the handling product
        if (index == purchases.size() - 1) {
            BillingManager.access$clearHandlingProduct(manager);
        }
    }
}
