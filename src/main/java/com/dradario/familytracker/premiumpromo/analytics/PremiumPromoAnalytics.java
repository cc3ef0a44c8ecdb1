/*
 * Turns premium promo screen actions into analytics calls. trackCloseTap sends a named event
 * straight to the Analyst. logPromoShown and logPurchaseError go through PurchaseAnalytics. Errors
 * from the screen's error path go to a reporter held for the object's lifetime.
 */
package com.dradario.familytracker.premiumpromo.analytics;

import analytics.core.Analyst;
import com.dradario.familytracker.billing.exception.BillingExceptions;
import com.dradario.familytracker.analytics2.PurchaseAnalytics;
import com.dradario.familytracker.analytics2.PurchaseSource;
import com.dradario.familytracker.analytics3.AnalyticsErrorHandler;
import com.dradario.familytracker.analytics3.ErrorHandler;

/**
 * Analytics for the premium promo screen. Purchase events always carry
 * PurchaseSource.PREMIUM_PROMO. Errors given to onError go to an AnalyticsErrorHandler built
 * on the same Analyst.
 */
public final class PremiumPromoAnalytics implements ErrorHandler {
    private final PurchaseAnalytics purchaseAnalytics;

    private final Analyst analyst;
    private final AnalyticsErrorHandler errorReporter;

    public PremiumPromoAnalytics(PurchaseAnalytics purchaseAnalytics, Analyst analyst) {
        this.errorReporter = new AnalyticsErrorHandler(analyst);

        this.purchaseAnalytics = purchaseAnalytics;
        this.analyst = analyst;
    }

    @Override
    public void onError(Throwable error) {
        errorReporter.handleError(error);
    }

    public final void trackCloseTap() {
        analyst.logEvent("tap_close_premium_promo");
    }

    /**
     * Records the event through logPurchaseTap on PurchaseAnalytics, not through the Analyst
     * directly.
     */
    public final void logPromoShown() {
        purchaseAnalytics.logPurchaseTap(PurchaseSource.PREMIUM_PROMO);
    }

    public final void logPurchaseError(Throwable throwable) {
        // BillingExceptions.describe converts the throwable before logging, so PurchaseAnalytics
        // receives that description rather than the exception object.
        purchaseAnalytics.logPurchaseFailed(PurchaseSource.PREMIUM_PROMO, BillingExceptions.describe(throwable));
    }
}
