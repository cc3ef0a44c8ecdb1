/*
 * Reads typed values from one feature's JSON object and builds data objects from it. Where a key
 * holds variants for different user segments, it picks the variant that fits the current user.
 * readValue tries a plain read first; when the reader throws a JSONException, as it does for an
 * array, the key is read again as a list or single object of entries with optional "segments" and
 * a "value". create instantiates the target class and passes the object and this reader to the
 * StateResolver.
 */
package com.dradario.custompromos.model;

import com.dradario.custompromos.analytics.FailureLogger;
import com.dradario.custompromos.analytics.Logger;
import com.dradario.custompromos.errors.TypeMismatchException;
import com.dradario.custompromos.model.values.ValueReader;
import com.dradario.custompromos.storage.FunctionUtils.Outcome;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigReader {
    private static final String TAG = "h";

    private StateResolver binder;
    private FailureLogger logger;
    private JSONObject json;
    /**
     * These are the current user's segments. An entry is chosen when its own segments share at
     * least one string with this list.
     */
    private List<String> userSegments;

    ConfigReader(JSONObject json, List<String> segments, StateResolver binder, Logger logger) {
        this.logger = new FailureLogger(logger);
        this.json = json;
        this.userSegments = segments;

        this.binder = binder;
    }

    static String getTag() {
        return TAG;
    }

    /**
     * A single object becomes a one-entry segment list, so both shapes go through selectSegment.
     */
    private static JSONArray wrapInArray(JSONObject obj) {
        JSONArray arr = new JSONArray();
        arr.put(obj);
        return arr;
    }

    private static boolean containsAny(List<String> a, List<String> b) {
        // Returns true on the first string of b found in a, and false when b is empty.
        for (String key : b) {
            if (a.contains(key)) {
                return true;
            }
        }
        return false;
    }

    <T> Outcome<T> readValue(String key, ValueReader<T> reader, String jsonName, Logger logger) {
        return readValueFrom(key, reader, jsonName, logger, json);
    }

    <T> Outcome<T> readValueFrom(String key, ValueReader<T> reader, String jsonName, Logger logger, JSONObject json) {
        T result = null;
        try {
            // A type mismatch is rethrown as ClassCastException. That lets it escape the
            // JSONException handler below, so it is never retried as a segmented value.
            try {
                result = reader.read(json, key);
            } catch (TypeMismatchException e) {
                throw new ClassCastException(e.getMessage());
            }
        } catch (JSONException mayBeSegmented) {
            try {
                SegmentedValue<T> builder = segmentedValue(key, reader, jsonName, json);
                result = builder.resolve(logger);
            } catch (JSONException e) {
                // This is reached when the key holds neither an array nor an object, so the caller
                // gets a failure rather than an exception.
                return Outcome.failure(e);
            }
        }
        return Outcome.success(result);
    }

    private <T> SegmentedValue<T> segmentedValue(String key, ValueReader<T> reader, String jsonName, JSONObject from) throws JSONException {
        // An array is checked before an object. A key that is missing or holds any other type
        // fails with an error naming the class and the field.
        JSONArray array = from.optJSONArray(key);
        if (array == null) {
            JSONObject item = from.optJSONObject(key);
            if (item == null) {
                throw new JSONException("Can't find value in class " + jsonName + " for field with name: " + key);
            }
            return new SegmentedValue<>(item, reader);
        }
        return new SegmentedValue<>(array, reader);
    }

    /**
     * The entry is chosen once, at construction, against the enclosing reader's user segments.
     * resolve then reads that entry's "value" key.
     */
    private class SegmentedValue<T> {
        Outcome<JSONObject> selected;
        ValueReader<T> reader;

        SegmentedValue(JSONArray arr, ValueReader<T> reader) {
            this.reader = reader;
            selected = selectSegment(arr);
        }

        SegmentedValue(JSONObject obj, ValueReader<T> reader) {
            this(wrapInArray(obj), reader);
        }

        // picks the first entry matching a user segment, else the entry without segments
        private Outcome<JSONObject> selectSegment(JSONArray arr) {
            // Every entry without segments overwrites this, so the last such entry becomes the
            // default. For [{segments:"a",value:1},{value:2}], a user in "b" gets 2 and a user in
            // "a" gets 1.
            JSONObject defaultValue = null;
            for (int i = 0; i < arr.length(); i++) {
                JSONObject obj = arr.optJSONObject(i);
                if (obj == null) {
                    // The scan stops at the first entry that isn't an object, and later entries
                    // are not looked at, even matching ones.
                    break;
                }
                List<String> segments = segmentsOf(obj);
                if (segments.isEmpty()) {
                    defaultValue = obj;
                } else if (containsAny(userSegments, segments)) {
                    return Outcome.success(obj);
                }
            }
            if (defaultValue == null) {
                // With no matching entry and no default, the failure is stored in selected rather
                // than thrown here.
                return Outcome.failure(new IllegalStateException("can't find default value for segmented value"));
            }
            return Outcome.success(defaultValue);
        }

        private List<String> segmentsOf(JSONObject obj) {
            List<String> result = new ArrayList<>();
            JSONArray segmentsArr = obj.optJSONArray("segments");
            // optString would turn an array into its text, so it is only read for single values
            String segment = segmentsArr == null ? obj.optString("segments", null) : null;
            if (segment != null) {
                result.add(segment);
                return result;
            }
            if (segmentsArr != null) {
                for (int i = 0; i < segmentsArr.length(); i++) {
                    String value = segmentsArr.optString(i);
                    if (value != null) {
                        result.add(value);
                    }
                }
            }
            return result;
        }

        public T resolve(Logger logger) {
            try {
                // The chosen entry's payload sits under "value" and is read with the same reader
                // as a plain value.
                return reader.read(selected.get(), "value");
            } catch (JSONException impossibly) {
                // A JSONException here is logged under TAG, and the value resolves to null.
                logger.error(TAG, impossibly.getMessage());
                return null;
            }
        }
    }

    <T> T readRequired(String key, ValueReader<T> reader, String jsonName, Logger logger, JSONObject json) {
        // The plain read is skipped and the key is treated as segmented straight away. A missing
        // key or a wrong shape becomes an IllegalStateException.
        T value;
        try {
            value = segmentedValue(key, reader, jsonName, json).resolve(logger);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return Outcome.success(value).get();
    }

    public <T> T create(Class<T> clazz) {
        RuntimeException ex = null;
        try {
            // The binder fills Map targets directly from this part's JSON, with no constructor.
            if (clazz == Map.class) {
                @SuppressWarnings("unchecked")
                T result = (T) binder.parse(this, json);
                return result;
            }
            Constructor<T> constructor = clazz.getDeclaredConstructor();
            // A no-argument constructor is required, but it may be private.
            constructor.setAccessible(true);
            T result = constructor.newInstance();
            binder.populate(result, this);
            return result;
        } catch (NoSuchMethodException e) {
            ex = new IllegalArgumentException("Invalid data class. Can't find constructor without params");
        } catch (IllegalAccessException e) {
            ex = new IllegalArgumentException("Invalid data class. Illegal access to constructor");
        } catch (InstantiationException e) {
            ex = new IllegalArgumentException("Invalid data class. Can't instantiate feature");
        } catch (InvocationTargetException e) {
            // The exception thrown inside the constructor is kept as the cause.
            ex = new IllegalArgumentException("Invalid data class. " + e.getCause(), e.getCause());
        } catch (RuntimeException e) {
            ex = e;
        }
        // Every failure, whether reflective or runtime, logs the whole JSON part before the
        // exception is rethrown.
        logger.logFailure("Failed config part : " + json);
        throw ex;
    }
}
