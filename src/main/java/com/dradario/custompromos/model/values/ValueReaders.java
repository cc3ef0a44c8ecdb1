/*
 * Builds ValueReaders for lists and maps a class to the matching shared ValueReader. A list comes
 * either straight from an array or from a localized object of arrays keyed by locale. Each list
 * item gets its array position written into the fields that AnnotatedStateResolver picks out.
 */
package com.dradario.custompromos.model.values;

import com.dradario.custompromos.model.AnnotatedStateResolver;
import com.dradario.custompromos.model.StateResolver;
import com.dradario.custompromos.config.json.JsonArrayReader;
import com.google.gson.internal.Primitives;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ValueReaders {

    public static <T> ValueReader<List<T>> listOfObjects(final JsonArrayReader<T> reader) {
        return new ValueReader<List<T>>() {
            @Override
            public List<T> read(JSONObject json, String jsonName) throws JSONException {
                // A key holding an object instead of an array is read as localized arrays, with
                // "en" as the fallback.
                JSONArray array = json.optJSONArray(jsonName);
                if (array == null) {
                    array = localizedArray(json, jsonName, "en");
                }
                if (array == null) {
                    throw new JSONException("can't find array for key " + jsonName);
                }
                List<T> result = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    T item = reader.read(array, i);

                    // Null items are dropped, but the index keeps counting, so positions match the
                    // source array. With [null, a, b], the items get 1 and 2.
                    if (item == null) {
                        continue;
                    }

                    // every collected field of the item gets its position in the array
                    for (Field f : AnnotatedStateResolver.getOptionalNumberFields(item)) {
                        try {
                            f.setAccessible(true);

                            // The field receives the boxed int index. A failed access is printed,
                            // and the item is still added.
                            f.set(item, i);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                    }

                    result.add(item);
                }
                return result;
            }
        };
    }

    /**
     * Each element must be a string, which findEnumConstant turns into a constant of the given
     * class. The raw list holds whatever it returns.
     */
    public static <T> ValueReader<List<T>> listOfClass(final Class enumClass) {
        return new ValueReader<List<T>>() {
            @Override
            public List<T> read(JSONObject json, String jsonName) throws JSONException {
                JSONArray array = json.getJSONArray(jsonName);

                if (array == null) {
                    return null;
                }

                List result = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    String s = array.getString(i);

                    result.add(StateResolver.findEnumConstant(enumClass, s));
                }
                return result;
            }
        };
    }

    public static <T> ValueReader<T> forClass(Class<T> clazz) {
        // Primitive classes are wrapped first, so int.class and Integer.class get the same reader.
        if (clazz.isPrimitive()) {
            clazz = Primitives.wrap(clazz);
        }
        if (clazz == Boolean.class) {
            //noinspection unchecked
            return (ValueReader<T>) ValueReader.booleanReader;
        }
        if (clazz == Integer.class) {
            //noinspection unchecked
            return (ValueReader<T>) ValueReader.intReader;
        }
        if (clazz == Long.class) {
            //noinspection unchecked
            return (ValueReader<T>) ValueReader.longReader;
        }
        if (clazz == String.class) {
            //noinspection unchecked
            return (ValueReader<T>) ValueReader.stringReader;
        }
        if (clazz == Double.class) {
            //noinspection unchecked
            return (ValueReader<T>) ValueReader.doubleReader;
        }
        if (clazz == Float.class) {
            //noinspection unchecked
            return (ValueReader<T>) ValueReader.floatReader;
        }
        // Any other class, including lists and nested objects, has no reader here, and the caller
        // gets null.
        return null;
    }

    private static JSONArray localizedArray(JSONObject json, String key, String defaultKey) {
        try {
            JSONObject localizedHolder = json.optJSONObject(key);
            String lang = Locale.getDefault().getLanguage();
            // The lookup order matches the string reader: "lang-rCOUNTRY", then the language, then
            // defaultKey.
            String currentLanguage = lang + "-r" + Locale.getDefault().getCountry();

            // If the key holds no object, localizedHolder is null, so this call throws and the
            // catch below returns null.
            JSONArray current = localizedHolder.optJSONArray(currentLanguage);

            if (current == null) {
                current = localizedHolder.optJSONArray(lang);
            }
            if (current == null) {
                current = localizedHolder.optJSONArray(defaultKey);
            }
            return current;
        } catch (NullPointerException e) { // no localized object under the key
            return null;
        }
    }
}
