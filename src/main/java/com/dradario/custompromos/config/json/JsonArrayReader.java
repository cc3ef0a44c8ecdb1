/*
 * Strategy for reading one typed element from a JSON array by index, with shared readers for
 * boolean, int, double, string and long values.
 */
package com.dradario.custompromos.config.json;

import org.json.JSONArray;
import org.json.JSONException;

public interface JsonArrayReader<T> {
    /**
     * Implementations throw JSONException when the element is missing or can't be converted to T.
     */
    T read(JSONArray data, int index) throws JSONException;

    /**
     * Each built-in reader is stateless and delegates to the matching typed JSONArray getter, so
     * one instance is shared by all callers.
     */
    JsonArrayReader<Boolean> BOOLEAN_READER = new JsonArrayReader<Boolean>() {
        @Override
        public Boolean read(JSONArray data, int index) throws JSONException {
            return data.getBoolean(index);
        }
    };

    JsonArrayReader<Integer> INT_READER = new JsonArrayReader<Integer>() {
        @Override
        public Integer read(JSONArray data, int index) throws JSONException {
            return data.getInt(index);
        }
    };

    JsonArrayReader<Double> DOUBLE_READER = new JsonArrayReader<Double>() {
        @Override
        public Double read(JSONArray data, int index) throws JSONException {
            return data.getDouble(index);
        }
    };

    JsonArrayReader<String> STRING_READER = new JsonArrayReader<String>() {
        @Override
        public String read(JSONArray data, int index) throws JSONException {
            return data.getString(index);
        }
    };

    JsonArrayReader<Long> LONG_READER = new JsonArrayReader<Long>() {
        @Override
        public Long read(JSONArray data, int index) throws JSONException {
            return data.getLong(index);
        }
    };
}
