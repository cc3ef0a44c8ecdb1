/*
 * Reports completed purchases to Facebook through a FacebookEventLogger, but acts only on trial
 * purchases. The base class routes purchase_completed events to logPurchaseCompletedEvent. For a
 * trial, it logs a zero-value USD purchase with the params as a Bundle, then add-to-cart and
 * StartTrial events with the same params. A non-trial purchase is dropped, and a warning is
 * printed only in testing mode.
 */
package analytics.purchase.facebook;

import android.util.Log;

import java.util.Map;

import analytics.facebook.FacebookEventLogger;
import analytics.facebook.MapBundleKt;
import analytics.purchase.BasePurchaseAnalyst;
import kotlin.jvm.internal.Intrinsics;

public final class FacebookPurchaseAnalyst extends BasePurchaseAnalyst {
    private final FacebookEventLogger analyst;

    public FacebookPurchaseAnalyst(FacebookEventLogger analyst) {
        super();
        Intrinsics.checkParameterIsNotNull(analyst, "analyst");
        this.analyst = analyst;
    }

    @Override
    public void setDebugMode(boolean enabled) {
        // Sets the base class's testing flag, which gates the warning below, and also passes the
        // mode on to the wrapped logger.
        super.setDebugMode(enabled);
        this.analyst.setDebugMode(enabled);
    }

    @Override
    public void logPurchaseCompletedEvent(String event, Map<String, String> params) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        Intrinsics.checkParameterIsNotNull(params, "params");
        // isTrial is true only when the params' "trial" entry equals "1".
        if (BasePurchaseAnalyst.Companion.isTrial(params)) {
            // Trials are reported as a zero-value purchase
            this.analyst.getLogger().logPurchase(FacebookConstants.getZeroValue(), FacebookConstants.getCurrency(), MapBundleKt.toBundle(params));
            FacebookEventLogger facebookEventLogger = this.analyst;
            facebookEventLogger.logEvent("fb_mobile_add_to_cart", params);
            this.analyst.logEvent("StartTrial", params);
            // Returning here keeps the non-trial warning from being logged for a trial.
            return;
        }
        if (getTestingEnabled()) {
            Log.w("FacebookPurchaseAnalyst", "Trying to log non trial purchase " + params + ", skipping it");
        }
    }
}
