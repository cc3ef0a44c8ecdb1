/*
 * Config for action promos that adds no visible settings to the base fields parsed by PromoConfig
 * and returns the same JSON.
 */
package com.dradario.custompromos.promos.config;

import org.json.JSONObject;

public class ActionPromoConfig extends PromoConfig {

    public ActionPromoConfig(JSONObject jsonObject) {
        super(jsonObject);

        getStringOrDefault(jsonObject, "action", null);
    }

    @Override
    public JSONObject getJson() {
        return super.getJson();
    }
}
