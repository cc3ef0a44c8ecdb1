/*
 * Builds the promo dependencies from a host AppComponent. The counter store, image loader and
 * scheme validator are created once in the constructor and returned as stored. The activity filter
 * and orientation are fetched from the host on every call.
 */
package com.dradario.custompromos.impl;

import android.app.Activity;

import com.dradario.custompromos.CounterStore;
import com.dradario.custompromos.ConfigManager;
import com.dradario.custompromos.Storage;
import com.dradario.custompromos.cache.GlideImageLoader;
import com.dradario.custompromos.cache.ImageLoader;
import com.dradario.custompromos.promos.config.UrlSchemePromoConfig;
import com.dradario.custompromos.storage.prefs.SharedPrefsCounterFactory;
import com.dradario.custompromos.sdk.AppComponent;

import io.reactivex.functions.Function;

public class PromosDependenciesImpl implements PromosDependencies {

    private AppComponent host;
    private CounterStore counters;
    private ImageLoader promoViewer;
    private UrlSchemePromoConfig.SchemeValidator packageChecker;

    /**
     * Counters are kept in SharedPreferences under the host context. Images load through Glide
     * with the host logger. The host's activity tracker is used as the Storage behind the scheme
     * validator.
     */
    public PromosDependenciesImpl(AppComponent host) {
        this.host = host;
        counters = new SharedPrefsCounterFactory(this.host.getContext());
        promoViewer = new GlideImageLoader(host.getContext(), host.getLogger());
        packageChecker = createPackageChecker(this.host.getActivityTracker());
        host.getLogger()
                .debug("PromosDependenciesImpl", "created");
    }

    /**
     * A string is valid exactly when the given storage's contains returns true for it. The storage
     * is captured here, so later changes to it show through.
     */
    private static UrlSchemePromoConfig.SchemeValidator createPackageChecker(final Storage storage) {
        return new UrlSchemePromoConfig.SchemeValidator() {
            @Override
            public boolean isValid(String data) {
                return storage.contains(data);
            }
        };
    }

    @Override
    public AppComponent getAppComponent() {
        return host;
    }

    @Override
    public Function<Activity, Boolean> getActivityFilter() {
        // Not cached: a change in the host's filter takes effect on the next call.
        return getAppComponent().getPromoActivityFilter();
    }

    @Override
    public CounterStore getCounters() {
        return counters;
    }

    @Override
    public ImageLoader getPromoViewer() {
        return promoViewer;
    }

    @Override
    public UrlSchemePromoConfig.SchemeValidator getPackageChecker() {
        return packageChecker;
    }

    @Override
    public ConfigManager.Orientation getPromoSettings() {
        return getAppComponent().getPromoOrientation();
    }
}
