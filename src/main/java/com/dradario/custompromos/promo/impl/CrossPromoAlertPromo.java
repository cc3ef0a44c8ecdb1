/*
 * Alert-dialog promo whose link button first tries to open the link as a cross-promo app, and
 * falls back to a plain view intent.
 */
package com.dradario.custompromos.promo.impl;

import android.app.Activity;

import com.dradario.custompromos.promos.config.UrlSchemePromoConfig;

import promo.crosspromo.CrossPromo;
import promo.crosspromo.Placement;

public final class CrossPromoAlertPromo extends SimpleAlertPromo {
    private final CrossPromo crossPromo;

    @Override
    protected void openLink(Activity activity, String uri) {
        // The uri becomes the placement name, which openAppUrl compares against known app package
        // names.
        PromoOpenerKt.openAppUrl(this.crossPromo, activity, new Placement.UriPlacement(uri));
    }

    public CrossPromoAlertPromo(UrlSchemePromoConfig config, CrossPromo crossPromo) {
        super(config);
        this.crossPromo = crossPromo;
    }
}
