package com.dradario.custompromos.promos.config;

import com.dradario.custompromos.CounterStore;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class ImagePromoConfig extends UrlSchemePromoConfig {

    private final boolean tablet;

    protected ImagePromoConfig(JSONObject jsonObject, CounterStore counters, boolean isTablet) {
        super(jsonObject, counters);
        this.tablet = isTablet;
    }

    /**
     * validatorRef is static and shared by all URL-scheme configs, so the first validator passed
     * in is kept until it has been garbage-collected. Later ones are ignored while it lives.
     */
    public static ImagePromoConfig create(JSONObject json, CounterStore counters, SchemeValidator validator, boolean isTablet) {
        if (UrlSchemePromoConfig.validatorRef == null || UrlSchemePromoConfig.validatorRef.get() == null) {
            UrlSchemePromoConfig.validatorRef = new WeakReference<>(validator);
        }

        return new ImagePromoConfig(json, counters, isTablet);
    }

    /**
     * @return Url for image show on  tablet/phone
     */
    public String getImageUrl() {
        // A missing or empty device-specific image falls back to src_image. The result can still
        // be null.
        String key = tablet ? "src_image_tablet" : "src_image_phone";
        String url = getStringOrDefault(getJson(), key, null);
        return (url== null || url.isEmpty()) ? getStringOrDefault(getJson(), "src_image", null) : url;
    }
}
