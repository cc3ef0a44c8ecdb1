/*
 * Defines how a typed value is read from a JSON object by key, with shared readers for strings,
 * booleans, numbers and raw values. Each typed reader first checks the key: a missing key throws
 * MissingStringException, and an array value throws a plain JSONException, which ConfigReader
 * takes as a sign of a segmented value. Other type errors become TypeMismatchException, which
 * ConfigReader turns into ClassCastException instead of retrying.
 */
package com.dradario.custompromos.model.values;

import com.dradario.custompromos.errors.MissingStringException;
import com.dradario.custompromos.errors.TypeMismatchException;
import java.util.Locale;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public interface ValueReader<T> {
    T read(JSONObject json, String key) throws JSONException;

    ValueReader<String> stringReader = new BaseValueReader<String>() {
        // Only plain strings count when looking up a locale key, so a number or object stored
        // under that key is skipped like a missing one.
        private String stringOrNull(JSONObject json, String key) {
            Object value = json.opt(key);
            if (value instanceof String) {
                return (String) value;
            }
            return null;
        }

        // a localized value is an object keyed by "lang-rCOUNTRY", "lang" or "en"
        @Override
        public String read(JSONObject json, String key) throws JSONException {
            checkPresent(json, key);
            Object any = json.opt(key);
            if (any instanceof String) {
                return (String) any;
            }
            if (any instanceof JSONObject) {
                // With a default locale of en_US, the keys tried are "en-rUS", then "en", then
                // "en" again as the fallback. For fr_CA they are "fr-rCA", "fr", then "en".
                String lang = Locale.getDefault().getLanguage();
                String currentLanguage = lang + "-r" + Locale.getDefault().getCountry();
                String current = stringOrNull((JSONObject) any, currentLanguage);
                if (current == null) {
                    current = stringOrNull((JSONObject) any, lang);
                }
                if (current == null) {
                    current = stringOrNull((JSONObject) any, "en");
                }
                if (current == null) {
                    // An object with none of the three keys is a type mismatch, and so is any
                    // value that is neither a string nor an object.
                    throw new TypeMismatchException(any.getClass(), String.class);
                }
                return current;
            }
            throw new TypeMismatchException(any.getClass(), String.class);
        }
    };

    ValueReader<Boolean> booleanReader = new BaseValueReader<Boolean>() {
        @Override
        public Boolean read(JSONObject json, String key) throws JSONException {
            checkPresent(json, key);
            try {
                // The org.json getters also convert compatible values, such as the string "true".
                // Anything they reject becomes a type mismatch.
                return json.getBoolean(key);
            } catch (JSONException e) {
                throw new TypeMismatchException(e.getMessage());
            }
        }
    };

    ValueReader<Double> doubleReader = new BaseValueReader<Double>() {
        @Override
        public Double read(JSONObject json, String key) throws JSONException {
            checkPresent(json, key);
            try {
                return json.getDouble(key);
            } catch (JSONException e) {
                throw new TypeMismatchException(e.getMessage());
            }
        }
    };

    ValueReader<Integer> intReader = new BaseValueReader<Integer>() {
        @Override
        public Integer read(JSONObject json, String key) throws JSONException {
            checkPresent(json, key);
            try {
                return json.getInt(key);
            } catch (JSONException e) {
                throw new TypeMismatchException(e.getMessage());
            }
        }
    };

    ValueReader<Long> longReader = new BaseValueReader<Long>() {
        @Override
        public Long read(JSONObject json, String key) throws JSONException {
            checkPresent(json, key);
            try {
                return json.getLong(key);
            } catch (JSONException e) {
                throw new TypeMismatchException(e.getMessage());
            }
        }
    };

    ValueReader<Float> floatReader = new BaseValueReader<Float>() {
        @Override
        public Float read(JSONObject json, String key) throws JSONException {
            checkPresent(json, key);
            try {
                // This goes through Number instead of a JSON getter, so only values already held
                // as numbers are converted.
                return ((Number) json.get(key)).floatValue();
            } catch (JSONException e) {
                throw new TypeMismatchException(e.getMessage());
            }
        }
    };

    ValueReader<Object> objectReader = new ValueReader<Object>() {
        @Override
        public Object read(JSONObject json, String key) throws JSONException {
            // There is no array check here, so an array is returned as it is instead of being
            // treated as segmented.
            if (!json.has(key)) {
                throw new MissingStringException(key);
            }
            return json.opt(key);
        }
    };

    /**
     * Shared presence check for the typed readers. objectReader does its own simpler check.
     */
    abstract class BaseValueReader<T> implements ValueReader<T> {
        void checkPresent(JSONObject json, String key) throws MissingStringException, JSONException {
            if (!json.has(key)) {
                throw new MissingStringException(key);
            }
            Object value = json.opt(key);
            // Arrays are rejected here so the caller can fall back to reading the key as segment
            // entries.
            if (value instanceof JSONArray) {
                throw new JSONException("Value probably should be segmented");
            }
        }
    }
}
