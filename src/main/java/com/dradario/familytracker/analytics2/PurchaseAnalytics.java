/*
 * Turns purchase-flow events into analytics calls split across two sinks. Taps and failures go to
 * the generic Analyst as named events with string parameters. Views and completed purchases go to
 * PurchaseAnalyst with the source value and an optional parameter map. Every event requires a
 * PurchaseSource, and a Placement, when given, adds a "placement" entry.
 */
package com.dradario.familytracker.analytics2;

import analytics.core.Analyst;
import analytics.purchase.PurchaseAnalyst;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseAnalytics {

    private final Analyst analyst;
    private final PurchaseAnalyst purchaseAnalyst;

    public PurchaseAnalytics(final Analyst analyst, final PurchaseAnalyst purchaseAnalyst) {
        Intrinsics.checkParameterIsNotNull(analyst, "analyst");
        Intrinsics.checkParameterIsNotNull(purchaseAnalyst, "purchaseAnalyst");

        this.analyst = analyst;
        this.purchaseAnalyst = purchaseAnalyst;
    }

    public final void logPurchaseTap(final PurchaseSource  source) {
        Intrinsics.checkParameterIsNotNull(source, "source");

        // For ONBOADRING this sends purchase_tap with {source=onboarding}.
        Map<String, String> params = MapsKt.mapOf(TuplesKt.to("source", source.getValue()));

        this.analyst.logEvent("purchase_tap", params);
    }

    public final void logPurchaseView(final PurchaseSource  source, final Placement  placement) {
        Intrinsics.checkParameterIsNotNull(source, "source");

        // Without a placement the map passed on is null rather than empty, so the receiving
        // analyst gets no parameters at all.
        Map<String, String> s = null;
        if (placement != null)
            s = MapsKt.mapOf(TuplesKt.to("placement", placement.getValue()));

        this.purchaseAnalyst.logPurchaseView(source.getValue(), s);
    }

    // Default-argument variant: bit 2 of the mask drops the placement.
    public static void logPurchaseView$default(final PurchaseAnalytics  $receiver, final PurchaseSource  source, Placement  placement, final int anInt, final Object any) {
        // Other set bits are ignored and the last argument is unused. For example, a mask of 2
        // discards a placement passed as Profile.instance, while a mask of 0 keeps it.
        if ((anInt & 2) != 0) placement = (Placement) null;

        $receiver.logPurchaseView(source, placement);
    }

    public final void logPurchaseFailed(final PurchaseSource  source, final String   cause) {
        Intrinsics.checkParameterIsNotNull(source, "source");
        Intrinsics.checkParameterIsNotNull(cause, "cause");

        Map<String, String> params = MapsKt.mapOf(
            TuplesKt.to("source", source.getValue()),
            TuplesKt.to("cause", cause)
        );

        this.analyst.logEvent("purchase_failed", params);
    }

    public final void logPurchaseCompleted(final String  sku, final PurchaseSource  source, final Placement  placement, final String   purchaseName) {
        Intrinsics.checkParameterIsNotNull(sku, "sku");
        Intrinsics.checkParameterIsNotNull(source, "source");
        Intrinsics.checkParameterIsNotNull(purchaseName, "purchaseName");

        // Mutable so the optional placement can be added after the two required entries.
        Map<String, String> s = MapsKt.mutableMapOf(
            TuplesKt.to("purchase_id", sku),
            TuplesKt.to("purchase_name", purchaseName)
        );

        if (placement != null) {
            s.put("placement", placement.getValue());
        }

        this.purchaseAnalyst.logPurchase(source.getValue(), s);
    }
}
