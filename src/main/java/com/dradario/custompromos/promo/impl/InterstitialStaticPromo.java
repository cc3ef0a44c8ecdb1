/*
 * Named promo whose log tag is its class simple name, computed once in the constructor.
 */
package com.dradario.custompromos.promo.impl;

import com.dradario.custompromos.promos.config.PromoConfig;

public final class InterstitialStaticPromo extends NamedPromo {
    private final String name;

    public InterstitialStaticPromo(PromoConfig config) {
        super(config);
        String simpleName = InterstitialStaticPromo.class.getSimpleName();
        this.name = simpleName;
    }

    @Override
    public String getTag() {
        return this.name;
    }
}
