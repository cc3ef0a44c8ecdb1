/*
 * Adds rotation to promos whose values come in arrays. A strategy picks the current index, and a
 * persistent counter keyed by promo name remembers the last pick. Every localized string read then
 * uses that index to select an array entry. Until setIndex is called the index is 0.
 */
package com.dradario.custompromos.promos.config;

import com.dradario.custompromos.Counter;
import com.dradario.custompromos.CounterStore;
import com.dradario.custompromos.ImpressionStrategy;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class RotatorPromoConfig extends PromoConfig {

    private int rotatorCount;
    private int currentIndex;
    private ImpressionStrategy rotatorMode;
    private Counter counter;

    protected static int wrapIndex(JSONArray sourceArray, int index) {
        if (sourceArray == null || sourceArray.length() == 0) {
            throw new IllegalArgumentException("list can't be empty");
        }

        // Indexes past the end reset to 0 rather than wrapping modulo, so length 2 with index 3
        // gives 0.
        return index >= sourceArray.length() ? 0 : index;
    }


    public RotatorPromoConfig(JSONObject jsonObject, CounterStore counters) {
        super(jsonObject);
        this.rotatorCount = getIntegerOrDefault(jsonObject, "rotatorCount", 1);
        this.rotatorMode = ImpressionStrategy.fromName(getStringOrDefault(jsonObject, "rotatorMode", "Random"));
        this.counter = counters.getIndexCounter(getName());
    }

    protected int pickIndex(int fromIndex) {
        // The result is written back to the counter so the next pick starts from it.
        int index = getRotatorMode().compute(fromIndex, counter.getValue(), getRotatorCount());

        counter.setValue(index);

        return index;
    }

    /**
     * Appends the 1-based current index to the promo name when there is more than one rotator.
     */
    @Override
    public Map<String, String> getParams() {
        return new HashMap<String, String>() {{
            // Uses the configured rotatorCount field, not getRotatorCount(). For example, name
            // "sale", count 3 and current index 1 give "sale_2", while count 1 keeps "sale".
            String sufix = rotatorCount > 1 ? "_" + (getCurrentIndex() + 1) : "";
            put("promoName", getName() + sufix);
        }};
    }

    @Override
    public String getLocalizedOrString(JSONObject jsonObject, String key) throws JSONException {
        // -1 marks that no entry is available (see UrlSchemePromoConfig), so every read returns
        // null and getStringOrDefault then returns null instead of its default.
        if (getCurrentIndex() == -1) {
            return null;
        }
        JSONArray arrayUrl = jsonObject.optJSONArray(key);

        if (arrayUrl != null) {
            int index = wrapIndex(arrayUrl, getCurrentIndex());
            JSONObject localizedUrlsJson = arrayUrl.optJSONObject(index);
            return localizedUrlsJson != null
                    ? getLocalizedString(localizedUrlsJson)
                    : arrayUrl.getString(index);
        } else {
            return super.getLocalizedOrString(jsonObject, key);
        }
    }

    public void setIndex(int index) {
        currentIndex = pickIndex(index);
    }

    public int getRotatorCount() {
        return rotatorCount;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public ImpressionStrategy getRotatorMode() {
        return rotatorMode;
    }
}
