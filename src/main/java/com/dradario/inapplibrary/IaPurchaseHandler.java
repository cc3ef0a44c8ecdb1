/*
 * Contract for starting a purchase and for clearing purchases. DefaultImpls gives Java callers a
 * static buy that applies the default for params.
 */
package com.dradario.inapplibrary;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Buys products and clears what was bought.
 */
public interface IaPurchaseHandler {
    void buy(IaProduct product, IaPurchaseCallback purchaseCallback, String source, Map<String, String> params);

    void clear(Function0<Unit> onCleared, Function1<? super Throwable, Unit> onError);

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /** Bit 8 of the mask leaves params at its default, none. */
        public static void buy(IaPurchaseHandler handler, IaProduct product, IaPurchaseCallback purchaseCallback,
                String source, Map<String, String> params, int defaultsMask, DefaultConstructorMarker marker) {
            // Example: a mask of 8 sends null params whatever was passed, and a mask of 0 passes
            // params through.
            handler.buy(product, purchaseCallback, source, (defaultsMask & 8) != 0 ? null : params);
        }
    }
}
