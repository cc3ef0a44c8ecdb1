package com.dradario.custompromos.promos.config;

import com.dradario.custompromos.CounterStore;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class CloseIconPromoConfig extends ImagePromoConfig {
    protected CloseIconPromoConfig(JSONObject jsonObject, CounterStore counters, boolean isTablet) {
        super(jsonObject, counters, isTablet);
    }

    /**
     * Like ImagePromoConfig.create, the validator stored in the shared static wins while it lives.
     */
    public static CloseIconPromoConfig create(JSONObject json, CounterStore counters, SchemeValidator validator, boolean isTablet) {
        if (UrlSchemePromoConfig.validatorRef == null || UrlSchemePromoConfig.validatorRef.get() == null) {
            UrlSchemePromoConfig.validatorRef = new WeakReference<>(validator);
        }

        return new CloseIconPromoConfig(json, counters, isTablet);
    }

    /**
     * @return url for image showing
     */
    @Override
    public String getImageUrl() {
        return super.getImageUrl();
    }

    /**
     *
     * @return  close_icon_size or default value = 24
     */
    public int getCloseIconSize() {
        return getJson().optInt("close_icon_size", 24);
    }

    /**
     *
     * @return close_time or default value = 3
     */
    public double getCloseTime() {
        // Read as a double, so fractional values are kept. The default is 3.
        return getJson().optDouble("close_time", 3);
    }

    /**
     *
     * @return touch_area_size or default value = 30
     */
    public int getTouchAreaSize() {
        // Falls back to 30 when the key is absent or not numeric.
        return getJson().optInt("touch_area_size", 30);
    }

    /**
     * @return is_close_icon_filled or default value = true
     */
    public boolean isCloseIconFilled() {
        return getJson().optBoolean("is_close_icon_filled", true);
    }
}
