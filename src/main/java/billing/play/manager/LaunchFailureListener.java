/*
 * A Kotlin Function1 that launchBillingFlow passes to querySkuDetailsAsync as its failure
 * callback. It turns the failed BillingResult into an InappException and reports it to the
 * product's purchase callback.
 */
package billing.play.manager;

import com.android.billingclient.api.BillingResult;
import com.dradario.inapplibrary.IaProduct;
import com.dradario.inapplibrary.IaPurchaseCallback;
import com.dradario.inapplibrary.InappException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class LaunchFailureListener extends Lambda implements Function1 {
    final IaPurchaseCallback purchaseCallback;
    final IaProduct product;

    LaunchFailureListener(IaPurchaseCallback purchaseCallback, IaProduct product) {
        // The arity of 1 matches Function1.
        super(1);
        this.purchaseCallback = purchaseCallback;
        this.product = product;
    }

    public final void reportBillingFailure(BillingResult it) {
        // For example, code 3 gives "Billing response code : 3. " followed by the debug message.
        InappException exception = new InappException("Billing response code : " + it.getResponseCode() + ". " + it.getDebugMessage());
        purchaseCallback.onPurchaseError(product, exception);
    }

    @Override
    public Object invoke(Object o) {
        reportBillingFailure((BillingResult) o);
        return Unit.INSTANCE;
    }
}
