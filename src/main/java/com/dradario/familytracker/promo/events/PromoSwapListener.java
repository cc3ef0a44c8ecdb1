package com.dradario.familytracker.promo.events;

import analytics.promo.swap.PromoApp;
import analytics.promo.swap.PromoPlacement;
import analytics.promo.swap.SwapListener;

/**
 * Single shared instance; the private constructor keeps INSTANCE the only one, and it holds no
 * state.
 */
public final class PromoSwapListener implements SwapListener {
    public static final PromoSwapListener INSTANCE = new PromoSwapListener();

    private PromoSwapListener() {
    }

    @Override
    public void onSwap(PromoApp donor, PromoApp promoted, PromoPlacement placement) {
        // Swaps need no handling here.
    }
}
