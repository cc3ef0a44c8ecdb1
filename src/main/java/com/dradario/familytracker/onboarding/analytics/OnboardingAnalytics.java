/*
 * Turns onboarding screen actions into analytics calls. Screen and page events go to the shared
 * common event handler, purchase steps go to purchase analytics tagged with the onboarding source,
 * and errors go to a tracker built from the analyst. Nothing is stored between calls, so the
 * methods can be called in any order.
 */
package com.dradario.familytracker.onboarding.analytics;

import com.dradario.familytracker.analytics2.PurchaseAnalytics;
import com.dradario.familytracker.analytics2.PurchaseSource;
import com.dradario.familytracker.analytics3.AnalyticsErrorHandler;
import com.dradario.familytracker.analytics3.ErrorHandler;
import com.dradario.familytracker.billing.exception.BillingExceptions;

import org.jetbrains.annotations.NotNull;

import analytics.core.Analyst;
import analytics.event.boardingpass.BoardingPageClosed;
import analytics.event.boardingpass.BoardingPageShown;
import analytics.event.boardingpass.BoardingPassEvents;
import analytics.event.boardingpass.BoardingShownEvent;
import analytics.handler.CommonEventHandler;

public final class OnboardingAnalytics implements ErrorHandler {
    private final CommonEventHandler commonEventsHandler;
    private final PurchaseAnalytics purchaseAnalytics;
    private final AnalyticsErrorHandler eventsTracker;

    public OnboardingAnalytics(
            @NotNull CommonEventHandler commonEventsHandler,
            @NotNull PurchaseAnalytics purchaseAnalytics,
            @NotNull Analyst analyst
    ) {
        this.commonEventsHandler = commonEventsHandler;
        this.purchaseAnalytics = purchaseAnalytics;
        // The error tracker is created here from the analyst rather than passed in, so each
        // instance owns its own tracker.
        this.eventsTracker = new AnalyticsErrorHandler(analyst);
    }

    public final void sendOnboardingOpened() {
        commonEventsHandler.handleEvent(new BoardingShownEvent());
    }

    public final void sendPageSelected(int position) {
        // Shifts to a one-based page number, so position 0 is sent as page 1.
        commonEventsHandler.handleEvent(new BoardingPageShown(position + 1));
    }

    public final void sendChoice(boolean propertyValue) {
        commonEventsHandler.handleEvent(BoardingPassEvents.forPurchase(propertyValue));
    }

    public final void sendOnboardingFinished() {
        commonEventsHandler.handleEvent(new BoardingPageClosed());
    }

    public final void logPurchaseError(@NotNull Throwable throwable) {
        // The throwable is reduced to a description before logging, so only that text reaches
        // purchase analytics.
        purchaseAnalytics.logPurchaseFailed(PurchaseSource.ONBOADRING,BillingExceptions.describe(throwable));
    }

    public final void logOnboardingStart() {
        // second argument is left to its default value (mask 2)
        PurchaseAnalytics.logPurchaseView$default(purchaseAnalytics, PurchaseSource.ONBOADRING, null, 2, null);
    }

    public final void logOnboardingEnd() {
        purchaseAnalytics.logPurchaseTap(PurchaseSource.ONBOADRING);
    }

    @Override
    public void onError(@NotNull Throwable error) {
        // Passes the error unchanged to the tracker built in the constructor.
        eventsTracker.onError(error);
    }
}
