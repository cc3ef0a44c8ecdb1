/*
 * Config for banner promos. Construction resolves the banner URL, which may be a plain string or a
 * per-locale object. From that URL it derives the name used as the cache key. The cache lookup,
 * the weakly held context and both values are then exposed for the code that shows the banner.
 */
package com.dradario.custompromos.promos.config;

import android.content.Context;

import java.lang.ref.WeakReference;

import com.dradario.custompromos.cache.Cache;
import com.dradario.custompromos.storage.PathSanitizer;

import org.json.JSONException;
import org.json.JSONObject;

public final class BannerPromoConfig extends PromoConfig {
    private final Cache cache;
    private final WeakReference<Context> contextWeak;
    private final String bannerUrl;
    private final String bannerName;

    static {
        new BannerPromoConfigCompanion();
    }

    public final Cache getCache() {
        return cache;
    }

    public final WeakReference<Context> getContextWeak() {
        return contextWeak;
    }

    public final String getBannerUrl() {
        return bannerUrl;
    }

    public final String getBannerName() {
        return bannerName;
    }

    public final boolean getHasBannerCache() {
        return cache.contains(bannerName);
    }

    public BannerPromoConfig(JSONObject jsonObject, Cache cache, Context context) {
        super(jsonObject);
        this.cache = cache;
        // Held weakly so that keeping this config does not keep the Android context alive, which
        // means getContextWeak().get() can return null later.
        this.contextWeak = new WeakReference<>(context);

        String url;
        // Unlike the text getters elsewhere, a missing banner_url always fails construction, in
        // release builds as well as debug builds.
        try {
            url = getLocalizedOrString(jsonObject, "banner_url");
        } catch (JSONException e) {
            throw new IllegalStateException("Banner url not founded.");
        }

        this.bannerUrl = url;
        this.bannerName = PathSanitizer.sanitize(this.bannerUrl);
    }

    public static final class BannerPromoConfigCompanion {
        private BannerPromoConfigCompanion() {
        }
    }
}
