/*
 * An immutable value holding what trackShowHistory reports about one history display: the
 * placement, whether the result was empty, and whether an error occurred. Equality, hashing and
 * the text form are all built from these three fields, so two events with the same values compare
 * equal and hash alike, and each can stand in for the other as a map key or set member.
 */
package com.dradario.familytracker.analytics.history;

import com.dradario.familytracker.analytics2.Placement;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryAnalyticsEvent {

    private final Placement placement;
    private final boolean isEmpty;
    private final boolean hasError;

    public HistoryAnalyticsEvent(Placement placement, boolean isEmpty, boolean hasError) {
        Intrinsics.checkParameterIsNotNull(placement, "placement");
        this.placement = placement;
        this.isEmpty = isEmpty;
        this.hasError = hasError;
    }

    public final Placement getPlacement() {
        return this.placement;
    }

    public final boolean getHasError() {
        return this.hasError;
    }

    public final boolean getIsEmpty() {
        return this.isEmpty;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once. Otherwise the object must be a
        // HistoryAnalyticsEvent whose three fields all match, with placement compared through
        // areEqual.
        if (this != other) {
            if (other instanceof HistoryAnalyticsEvent) {
                HistoryAnalyticsEvent historyAnalyticsEvent = (HistoryAnalyticsEvent) other;
                if (Intrinsics.areEqual(this.placement, historyAnalyticsEvent.placement)) {
                    if (this.isEmpty == historyAnalyticsEvent.isEmpty) {
                        return this.hasError == historyAnalyticsEvent.hasError;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computes (placement hash * 31 + isEmpty) * 31 + hasError, with booleans counting as 1 or
        // 0. For example, a placement hash of 2 with isEmpty true and hasError false gives (62 +
        // 1) * 31 = 1953.
        return (((((this.placement != null ? this.placement.hashCode() : 0) * 31) + (this.isEmpty ? 1 : 0)) * 31) + (this.hasError ? 1 : 0));
    }

    @Override
    public String toString() {
        return "HistoryAnalyticsEvent(placement=" + this.placement + ", isEmpty=" + this.isEmpty + ", hasError=" + this.hasError + ")";
    }
}
