/*
 * Base for rotating promos: on each show it saves the impression count, taken before this show is
 * counted, as the config's index.
 */
package com.dradario.custompromos.promo.impl;

import android.app.Activity;

import com.dradario.custompromos.promos.config.RotatorPromoConfig;

public class ConfigurablePromo<T extends RotatorPromoConfig> extends PromoBase<T> {

    ConfigurablePromo(T config) {
        super(config);
    }

    @Override
    protected void handleShow(Activity activity, int impressions) {
        config.setIndex(impressions);
    }
}
