/*
 * Starts the web promo screen for a WebPromoConfig, passing its source URL and HTML as intent
 * extras; the impressions count is not used.
 */
package com.dradario.custompromos.promo.impl;

import android.app.Activity;
import android.content.Intent;

import com.dradario.custompromos.promos.config.WebPromoConfig;
import com.dradario.custompromos.promos.activities.WebGraphicsActivity;

/**
 * Launcher for simple web promo
 */
public class WebGraphicsLauncher extends PromoBase<WebPromoConfig> {

    public WebGraphicsLauncher(WebPromoConfig config) {
        super(config);
    }

    @Override
    protected void handleShow(Activity activity, int impressions) {
        Intent intent = new Intent(activity, WebGraphicsActivity.class);
        intent.putExtra(WebGraphicsActivity.EXTRA_URL, config.getSrcUrl());
        intent.putExtra(WebGraphicsActivity.EXTRA_HTML, config.getSrcHtml());
        // The result comes back to the launching activity's onActivityResult under request code
        // 90.
        activity.startActivityForResult(intent, 90);
    }

}
