package com.dradario.familytracker.billing.key;

import com.dradario.familytracker.core.store.billing.chunks.ChunkedString;

/**
 * The app's Play Billing licence key, which the store signs purchases against. It is kept in
 * pieces in ChunkedString and joined there on every call.
 */
public final class BillingKey {
    private BillingKey() {
    }

    public static String get() {
        return ChunkedString.joined();
    }
}
