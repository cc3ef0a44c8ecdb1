/*
 * Web promo config holding a page URL and inline HTML. Both are read once at construction while
 * the rotator index is still 0, so later setIndex calls do not change them. Debug builds reject a
 * config that has neither.
 */
package com.dradario.custompromos.promos.config;

import com.dradario.custompromos.ConfigManager;
import com.dradario.custompromos.CounterStore;

import org.json.JSONObject;

public class WebPromoConfig extends RotatorPromoConfig {
    private String srcUrl;
    private String srcHtml;

    public WebPromoConfig(JSONObject jsonObject, CounterStore counters) {
        super(jsonObject, counters);

        this.srcUrl = getStringOrDefault(jsonObject, "src_url", null);
        this.srcHtml = getStringOrDefault(jsonObject, "src_html", null);

        if (srcUrl == null && srcHtml == null && ConfigManager.isDebugBuild()) {
            throw new IllegalStateException("url and html can't be null");
        }
    }

    public String getSrcHtml() {
        return srcHtml;
    }

    public String getSrcUrl() {
        return srcUrl;
    }
}
