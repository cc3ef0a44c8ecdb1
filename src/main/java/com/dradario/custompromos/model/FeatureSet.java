/*
 * Serves each named feature of a features JSON object as a ConfigReader bound to the user's
 * segments. All these readers share one AnnotatedStateResolver built from the value readers.
 */
package com.dradario.custompromos.model;

import com.dradario.custompromos.analytics.Logger;
import com.dradario.custompromos.core.sources.ProductSource;
import com.dradario.custompromos.model.values.ValueReader;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class FeatureSet implements ProductSource {
    private AnnotatedStateResolver registry;
    private JSONObject json;
    private List<String> segments;
    private Logger logger;

    public FeatureSet(JSONObject json, List<String> segments, Map<Class, ValueReader> readers, Logger logger) {
        this.json = json;
        this.segments = segments;

        this.logger = logger;
        this.registry = new AnnotatedStateResolver(readers, this.logger);
    }

    private ConfigReader createPart(JSONObject json) {
        return new ConfigReader(json, segments, registry, logger);
    }

    @Override
    public ConfigReader getProduct(String name) {
        // An absent name and a value that is not an object both give null rather than an empty
        // reader.
        JSONObject previous = json.optJSONObject(name);
        if (previous == null) {
            return null;
        }
        return createPart(previous);
    }

    @Override
    public boolean isOwned(String name) {
        try {
            // The call is made only for its exception: a name counts as owned when it holds a JSON
            // object.
            json.getJSONObject(name);
        } catch (JSONException exc) {
            return false;
        }
        return true;
    }
}
