/*
 * Base settings shared by every promo type, parsed from one JSON object: name, type, event
 * handlers, impression and click limits, and the handler combination mode. Subclasses keep the raw
 * JSON through getJson and read their own keys with getStringOrDefault. That method routes through
 * getLocalizedOrString, and RotatorPromoConfig overrides getLocalizedOrString so the same reads
 * become index-aware.
 */
package com.dradario.custompromos.promos.config;

import com.dradario.custompromos.ConfigManager;
import com.dradario.custompromos.CountComparator;
import com.dradario.custompromos.LogicalOperator;
import com.dradario.custompromos.PromoEventHandler;
import com.dradario.custompromos.PromoType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PromoConfig {

    private String promoName;
    private PromoType promoType;
    private ArrayList<PromoEventHandler> handlers;
    private LogicalOperator handlersMode;
    private int clicksLimit;
    private JSONObject json;

    /**
     * -1 is the value kept when totalImpressionsLimit is never reached by the parsing below.
     */
    private int impressionsLimit = -1;
    private boolean resetOnUpdate;

    public PromoConfig(JSONObject jsonObject) {
        this.json = jsonObject;

        // Keys are read in sequence, so the first missing one aborts the rest. In a release build
        // the fields after it keep their defaults (impressionsLimit -1, clicksLimit 0,
        // resetOnUpdate false) even when their own keys are present. Debug builds rethrow as
        // IllegalStateException.
        try {
            this.promoName = jsonObject.getString("promoName");
            this.promoType = PromoType.fromName(jsonObject.getString("promoType"));
            this.handlers = parseHandlers(jsonObject.getJSONArray("handlers"));
            this.impressionsLimit = jsonObject.getInt("totalImpressionsLimit");
            this.resetOnUpdate = getBoolean("resetOnUpdate", false);
            // totalClicksLimit is optional and falls back to -1, but this line runs only if every
            // earlier read succeeded.
            this.clicksLimit = getIntegerOrDefault(jsonObject, "totalClicksLimit", -1);
            getBoolean("updateGracePeriod", false);
        } catch (JSONException e) {
            e.printStackTrace();

            if (ConfigManager.isDebugBuild()) {
                throw new IllegalStateException(e);
            }
        }
        // Read outside the try so it is set even when parsing above failed. A missing key gives an
        // empty name, with LogicalOperator.And passed as the fallback.
        this.handlersMode = LogicalOperator.fromName(jsonObject.optString("handlersMode"), LogicalOperator.And);
    }

    private ArrayList<PromoEventHandler> parseHandlers(JSONArray jsonArray) throws JSONException {
        ArrayList<PromoEventHandler> result = new ArrayList<>();
        // Each element must be an object with eventName, impressionIndex and comparator, and one
        // missing field throws and aborts the whole constructor block. impressionStartIndex is
        // optional and defaults to -1. An empty array gives an empty list.
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject handlerJson = jsonArray.getJSONObject(i);
            String eventName = handlerJson.getString("eventName");
            int impressionIndex = handlerJson.getInt("impressionIndex");
            int impressionStartIndex = handlerJson.optInt("impressionStartIndex", -1);
            CountComparator comparator = CountComparator.fromName(handlerJson.getString("comparator"));

            result.add(new PromoEventHandler(eventName, impressionStartIndex, impressionIndex, comparator));
        }
        return result;
    }

    Integer getInteger(JSONObject json, String name) throws JSONException {
        return json.getInt(name);
    }

    Integer getIntegerOrDefault(JSONObject json, String name, Integer defaultValue) {
        try {
            return getInteger(json, name);
        } catch (JSONException e) {
            return defaultValue;
        }
    }

    protected String getLocalizedString(JSONObject json) {
        // Tries keys from most to least specific. For an en_US locale the order is "en-rUS", then
        // "en", then "en" again via optString, which gives an empty string rather than null when
        // absent. For de_AT it is "de-rAT", "de", "en".
        String locale = Locale.getDefault().getLanguage() + "-r" + Locale.getDefault().getCountry();
        try {
            return json.getString(locale);
        } catch (JSONException e1) {
            try {
                return json.getString(Locale.getDefault().getLanguage());
            } catch (JSONException e2) {
                return json.optString("en");
            }
        }
    }


    String getStringOrDefault(JSONObject jsonObject, String key, String defaultValue) {
        try {
            return getLocalizedOrString (jsonObject, key);
        } catch (JSONException e) {
            return defaultValue;
        }
    }

    /**
     * @return default map of parameters, describing current config state
     */
    public Map<String, String> getParams() {
        Map<String, String> result = new HashMap<>();
        result.put("promoName", getName());

        return result;
    }

    public void onEvent(String eventName) {

    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return getJson().optBoolean(key, defaultValue);
    }

    String getLocalizedOrString(JSONObject json, String key) throws JSONException {
        // A JSON object value is treated as a per-locale map, and anything else is read with
        // getString. getString throws when the key is absent, which lets getStringOrDefault
        // substitute its default.
        return json.optJSONObject(key) != null
                ? getLocalizedString(json.getJSONObject(key))
                : json.getString(key);
    }
    protected JSONObject getJson() {
        return json;
    }

    public List<PromoEventHandler> getHandlers() {
        return handlers;
    }

    public LogicalOperator getHandlersMode() {
        return handlersMode;
    }

    public String getName() {
        return promoName;
    }

    public PromoType getPromoType() {
        return promoType;
    }

    public int getClicksLimit() {
        return clicksLimit;
    }

    public int getImpressionsLimit() {
        return impressionsLimit;
    }

    public boolean isResetOnUpdate() {
        return resetOnUpdate;
    }
}
