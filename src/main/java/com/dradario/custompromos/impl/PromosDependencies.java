/*
 * What the promo code needs from the host: an activity filter, a counter store, an image loader,
 * an orientation setting and a package-scheme validator, plus the app component inherited from
 * AppComponentProvider.
 */
package com.dradario.custompromos.impl;

import android.app.Activity;

import com.dradario.custompromos.CounterStore;
import com.dradario.custompromos.ConfigManager;
import com.dradario.custompromos.cache.ImageLoader;
import com.dradario.custompromos.promos.config.UrlSchemePromoConfig;
import com.dradario.custompromos.sdk.AppComponentProvider;

import io.reactivex.functions.Function;

public interface PromosDependencies extends AppComponentProvider {
    Function<Activity, Boolean> getActivityFilter();
    CounterStore getCounters();
    ImageLoader getPromoViewer();
    ConfigManager.Orientation getPromoSettings();
    UrlSchemePromoConfig.SchemeValidator getPackageChecker();
}
