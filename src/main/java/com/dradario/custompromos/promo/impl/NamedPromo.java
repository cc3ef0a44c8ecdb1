/*
 * Promo whose show step only writes a debug log under the tag each subclass supplies through
 * getTag.
 */
package com.dradario.custompromos.promo.impl;

import android.app.Activity;
import android.util.Log;

import com.dradario.custompromos.promos.config.PromoConfig;

public abstract class NamedPromo extends PromoBase<PromoConfig> {
    public abstract String getTag();

    @Override
    protected void handleShow(Activity activity, int impressions) {
        Log.d(this.getTag(), "handleShow");
    }

    public NamedPromo(PromoConfig config) {
        super(config);
    }
}
