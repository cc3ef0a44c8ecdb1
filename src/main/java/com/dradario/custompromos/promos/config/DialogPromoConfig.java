/*
 * Text and URL settings for dialog-style promos. Each value is read through RotatorPromoConfig, so
 * it may be a plain string, a per-locale object or an array picked by the current rotator index,
 * and an absent key yields null.
 */
package com.dradario.custompromos.promos.config;

import com.dradario.custompromos.ConfigManager;
import com.dradario.custompromos.CounterStore;

import org.json.JSONException;
import org.json.JSONObject;

public class DialogPromoConfig extends RotatorPromoConfig {

    public DialogPromoConfig(JSONObject jsonObject, CounterStore counters) {
        super(jsonObject, counters);
    }

    public String getButtonAction() {
        return getStringOrDefault(getJson(), "buttonAction", null);
    }

    public String getButtonCancel() {
        return getStringOrDefault(getJson(), "buttonCancel", null);
    }

    public String getDescription() {
        return getStringOrDefault(getJson(), "description", null);
    }

    public String getTitle() {
        return getStringOrDefault(getJson(), "title", null);
    }

    public String getUrl() {
        String url = null;
        try {
            url = getLocalizedOrString(getJson(), "url");
        } catch (JSONException e) {
            e.printStackTrace();

            // Only getUrl escalates a missing value: debug builds throw, while release builds
            // print the trace and return null.
            if (ConfigManager.isDebugBuild()) {
                throw new IllegalStateException(e);
            }
        }
        return url;
    }
}
