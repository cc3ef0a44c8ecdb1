/*
 * Named promo that logs under a fixed tag.
 */
package com.dradario.custompromos.promo.impl;

import com.dradario.custompromos.promos.config.PromoConfig;

public class InterstitialPromo extends NamedPromo {
    public InterstitialPromo(final PromoConfig config) {
        super(config);
    }

    @Override
    public String getTag() {
        return "InterstitialPromo";
    }
}
