/*
 * Restricts rotation to a subset of rotator indexes, chosen by checking each entry of the
 * urlScheme array with a validator. The factory stores that validator in the shared static
 * reference before constructing, because the constructor at once builds schemeIndexes through the
 * validator whenever urlScheme is present. After that, getRotatorCount reports the list's size,
 * and pickIndex maps the strategy's position in the list back to a real rotator index.
 */
package com.dradario.custompromos.promos.config;

import com.dradario.custompromos.ConfigManager;
import com.dradario.custompromos.CounterStore;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class UrlSchemePromoConfig extends DialogPromoConfig {
    public interface SchemeValidator {
        boolean isValid(String scheme);
    }

    /**
     * Static, so it is shared by every instance and subclass, and it is set again only once its
     * validator has been garbage-collected.
     */
    protected static WeakReference<SchemeValidator> validatorRef;
    private List<Integer> schemeIndexes;

    protected UrlSchemePromoConfig(JSONObject jsonObject, CounterStore counters) {
        super(jsonObject, counters);
        schemeIndexes = loadIndexes();
    }

    public static UrlSchemePromoConfig create(JSONObject json, CounterStore counters, SchemeValidator validator) {
        if (validatorRef == null || validatorRef.get() == null) {
            validatorRef = new WeakReference<>(validator);
        }

        return new UrlSchemePromoConfig(json, counters);
    }

    /**
     * Keeps the indexes whose schemes are not all accepted by the validator.
     */
    private static List<Integer> findAllowedIndexes(JSONArray arrayUrlScheme,  SchemeValidator validator) {

        List<Integer> result = new ArrayList<>();
        for (int i=0; i < arrayUrlScheme.length(); i++ ) {
            JSONArray subArray = arrayUrlScheme.optJSONArray(i);
            // A plain string entry is kept when the validator rejects it. An array entry is kept
            // when any element is rejected, with the inner loop stopping at the first rejection.
            if (subArray != null || validator.isValid(arrayUrlScheme.optString(i))) {
                if (subArray == null) {
                    continue;
                }
                boolean allValid = true;
                for (int k = 0; k < subArray.length(); k++) {
                    if (!validator.isValid(subArray.optString(k))) {
                        allValid = false;
                        break;
                    }
                }
                if (allValid) {
                    continue;
                }
            }
            result.add(i);
        }
        return result;
    }

    private static SchemeValidator getValidator() {
        SchemeValidator schemeValidator = validatorRef.get();
        if (schemeValidator == null && ConfigManager.isDebugBuild()) {
            throw new IllegalStateException();
        }
        return schemeValidator;
    }

    private List<Integer> getAllIndexes() {
        List<Integer> result = new ArrayList<>();

        // Used when urlScheme is absent. During construction schemeIndexes is still null, so
        // getRotatorCount returns the configured count, and a count of 3 yields [0, 1, 2].
        for (int i = 0; i < getRotatorCount(); i++) {
            result.add(i);
        }
        return result;
    }

    private JSONArray getUrlSchemeArray() {
        return getJson().optJSONArray("urlScheme");
    }

    private List<Integer> loadIndexes() {
        JSONArray values = getUrlSchemeArray();

        if (values != null) {

            return findAllowedIndexes(values, getValidator());
        }
        return getAllIndexes();
    }

    @Override
    protected int pickIndex(int fromIndex) {
        int index;
        // When the list is missing or empty, the scheme check reruns with whatever validator the
        // shared reference now holds.
        if (schemeIndexes == null || schemeIndexes.isEmpty()) {
            schemeIndexes = loadIndexes();
        }

        // The strategy works over positions in schemeIndexes, because getRotatorCount returns that
        // list's size, and the position is mapped back. With [1, 3], a position of 1 yields
        // rotator index 3. An empty list gives -1, which makes reads return null.
        index = schemeIndexes.isEmpty()
                ? -1
                : schemeIndexes.get(super.pickIndex(fromIndex));

        return index;
    }

    @Override
    public int getRotatorCount() {
        return schemeIndexes == null ? super.getRotatorCount() : schemeIndexes.size();
    }

    public boolean hasValidIndexes() {
        return schemeIndexes != null && !schemeIndexes.isEmpty();
    }
}
