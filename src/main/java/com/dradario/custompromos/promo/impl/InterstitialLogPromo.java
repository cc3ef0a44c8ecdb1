/*
 * Interstitial promo that only logs on show; the base class still counts the impression.
 */
package com.dradario.custompromos.promo.impl;

import android.app.Activity;
import android.util.Log;

import com.dradario.custompromos.promos.config.SimplePromoConfig;

public class InterstitialLogPromo extends PromoBase<SimplePromoConfig> {
    public InterstitialLogPromo(SimplePromoConfig config) {
        super(config);
    }

    @Override
    protected void handleShow(Activity activity, int impressions) {
        Log.d("InterstitialPromo", "handleShow");
    }
}
