/*
 * Reads the nested object under the key and passes it to parse. It fails with JSONException when
 * the key is absent or not an object.
 */
package com.dradario.custompromos.model.values;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ObjectValueReader<T> implements ValueReader<T> {
    public abstract T parse(JSONObject json) throws JSONException;

    @Override
    public T read(JSONObject json, String key) throws JSONException {
        return parse(json.getJSONObject(key));
    }
}
