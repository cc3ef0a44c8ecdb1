/*
 * Implements CrossPromo as one shared instance, reachable only through INSTANCE, whose open
 * callback does nothing, so swaps reported to it have no effect.
 */
package com.dradario.familytracker.promo.events;

import promo.crosspromo.CrossPromo;
import promo.crosspromo.CrossPromoApp;
import promo.crosspromo.Placement;

public final class PromoSwapListener implements CrossPromo {
    public static final PromoSwapListener INSTANCE = new PromoSwapListener();

    private PromoSwapListener() {
    }

    @Override
    public void open(CrossPromoApp donor, CrossPromoApp promoted, Placement placement) {
        // Swaps need no handling here.
    }
}
