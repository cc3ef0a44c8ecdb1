/*
 * Promo whose show step only writes a debug log; the base class still counts the impression after
 * this returns.
 */
package com.dradario.custompromos.promo.impl;

import android.app.Activity;
import android.util.Log;

import com.dradario.custompromos.promos.config.ActionPromoConfig;

public class CustomActionPromo extends PromoBase<ActionPromoConfig> {
    public CustomActionPromo(ActionPromoConfig config) {
        super(config);
    }

    @Override
    protected void handleShow(Activity activity, int impressions) {
        Log.d("CustomActionPromo", "handleShow");
    }
}
