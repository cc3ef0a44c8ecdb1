/*
 * Picks a JsonArrayReader for a class, or wraps an object parser so that arrays of JSON objects
 * can be read element by element.
 */
package com.dradario.custompromos.config.json;

import com.dradario.custompromos.model.values.ObjectValueReader;

import com.google.gson.internal.Primitives;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonReaders {
    public static <T> JsonArrayReader<T> forType(Class<T> type) {
        // The comparisons below match boxed classes, so a primitive type is first passed through
        // Primitives.wrap.
        if (type.isPrimitive()) {
            type = Primitives.wrap(type);
        }

        // The casts hold because each branch has matched T's class exactly; for example int.class
        // becomes Integer.class and gets INT_READER.
        if (type == Boolean.class)
            return (JsonArrayReader<T>) JsonArrayReader.BOOLEAN_READER;
        if (type == Integer.class)
            return (JsonArrayReader<T>) JsonArrayReader.INT_READER;
        if (type == Long.class)
            return (JsonArrayReader<T>) JsonArrayReader.LONG_READER;
        if (type == String.class)
            return (JsonArrayReader<T>) JsonArrayReader.STRING_READER;
        if (type == Double.class)
            return (JsonArrayReader<T>) JsonArrayReader.DOUBLE_READER;

        // Any other type, such as Float or a custom class, yields null, so callers must check the
        // result.
        return null;
    }


    public static <T> JsonArrayReader<T> fromObjectReader(final ObjectValueReader<T> reader) {
        return new JsonArrayReader<T>() {
            @Override
            public T read(JSONArray data, int index) throws JSONException {
                // With no parser, every element reads as null without touching the array;
                // otherwise the element must be a JSONObject or getJSONObject throws.
                if (reader == null) return null;
                final JSONObject object = data.getJSONObject(index);
                return reader.parse(object);
            }
        };
    }

}
